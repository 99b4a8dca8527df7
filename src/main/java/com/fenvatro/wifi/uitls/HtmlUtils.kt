package com.fenvatro.wifi.uitls

/**
 * Example: "<p>a<br/><b>b</b>&amp;</p>" gives "a\n{b}b{/b}&". &amp; is decoded last, so "&amp;lt;"
 * stays as "&lt;".
 */
object HtmlUtils {
    /**
     * Turns announcement HTML into plain text in which bold, font and span tags stay as the
     * {b}, {font …} and {span …} markers that AnnouncementDialog styles.
     */
    fun prepareProcessedContent(html: String?): String = (html ?: "")
        .replace(Regex("(?i)<br\\s*/?>|</p>|</div>"), "\n")
        .replace(Regex("(?i)<(/?)(?:b|strong)\\b[^>]*>"), "{\$1b}")
        .replace(Regex("(?i)<(/?)(font|span)\\b([^>]*)>"), "{\$1\$2\$3}")
        .replace(Regex("<[^>]*>"), "")
        .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
        .replace("&quot;", "\"").replace("&amp;", "&")
        .trim()
}
