// Stand-in for the vendor wallpaper fragment (com.vellafen.openlib), written from its one caller,
// app.ui.util.PermissionHelper: show(manager, tag) opens the system's wallpaper chooser and emits once the user
// comes back from it (true when a wallpaper was set), then removes itself.
package com.vellafen.openlib.ui.wallpaper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class WallPaperFragment : Fragment() {

    private val results = PublishSubject.create<Boolean>()

    private val chooser = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        results.onNext(result.resultCode == Activity.RESULT_OK)
        results.onComplete()
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    fun show(manager: FragmentManager, tag: String?): Observable<Boolean> {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        return results
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            chooser.launch(Intent.createChooser(Intent(Intent.ACTION_SET_WALLPAPER), null))
        }
    }
}
