package app.ads.config.remote

class AdConfigResponse {
    @ConfigAlias("r1")
    private var name: String = ""

    @ConfigAlias("q1")
    var items: List<AdRequestInfo>? = null
        private set

    /**
     * Kiểm tra xem có bất kỳ mục nào không.
     * - Trả về: true nếu có ít nhất một mục, false nếu null hoặc rỗng.
     */
    fun hasItems(): Boolean = !items.isNullOrEmpty()
}
