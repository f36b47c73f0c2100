/*
 * Finds the mine page's views once, when the binding is built from an already inflated root;
 * MineFragment then reads these fixed fields to fill and wire the page.
 */
package com.game.rpg.module.main.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RootBinding
import com.game.rpg.module.main.R

/** Binding of layout/fragment_mine (the RPG MineFragment); it binds no expression. */
class LazyFactory(bindingComponent: DataBindingComponent?, root: View) : RootBinding(bindingComponent, root, 0) {

    /**
     * Each lookup runs in the constructor and fails there if the layout lacks the id, as these
     * fields are non-null.
     */
    @JvmField val ivClose: ImageView = root.findViewById(R.id.rpg_iv_close)
    @JvmField val ivAvatar: ImageView = root.findViewById(R.id.rpg_iv_avatar)
    @JvmField val tvName: TextView = root.findViewById(R.id.rpg_tv_name)
    @JvmField val tvId: TextView = root.findViewById(R.id.rpg_tv_id)
    @JvmField val rvGrid: RecyclerView = root.findViewById(R.id.rpg_rv_grid)
    @JvmField val tvCount: TextView = root.findViewById(R.id.rpg_tv_count)
    @JvmField val btnAction: Button = root.findViewById(R.id.rpg_btn_action)
    @JvmField val rvList: RecyclerView = root.findViewById(R.id.rpg_rv_list)

    init {
        setRootTag(root)
        invalidateAll()
    }
}
