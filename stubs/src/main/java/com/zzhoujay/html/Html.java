// Stand-in for the HTML parser of RichText (com.zzhoujay.html), which is not served: Html.fromHtml, turning an HTML
// fragment into styled text with the platform's parser, each block element ending in a single line break.
package com.zzhoujay.html;

import android.text.Spanned;

public class Html {

    public static Spanned fromHtml(String source) {
        return android.text.Html.fromHtml(source, android.text.Html.FROM_HTML_MODE_COMPACT);
    }
}
