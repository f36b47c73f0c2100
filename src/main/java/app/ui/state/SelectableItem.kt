package app.ui.state

import app.ads.model.ListResponse

/**
 * 可选择的项目状态类
 * 用于表示项目及其选择状态
 */
class SelectableItem {
    /** 项目数据 */
    var item: ListResponse.Item? = null
    
    /** 是否已选择 */
    var selected = false
}
