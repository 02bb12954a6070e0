/*
 * Builds and rewrites HTML strings for display in web views. wrapHtml adds a page shell with
 * paragraph styling, fixTableFontSize normalises table-cell font sizes, and scaleImages fits
 * images to the view width. The methods are independent, and all three return full document
 * strings.
 */
package app.common;

import android.text.TextUtils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HtmlUtils {

    /**
     * Content is inserted raw, without escaping, so it must already be HTML markup. The inline CSS
     * styles only p elements.
     */
    public static String wrapHtml(String content) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html>").append("<head>")
                .append("<style> p{padding:10px;margin:10px;font-size:28px;color:#222222;line-height:1.4;}")
                .append(" </style>")
                .append("</head>")
                .append("<body>").append(content).append("</body>")
                .append("</html>");
        return sb.toString();
    }

    // Takes the px font size of the first table cell, scales it by 3/4 (18 if it is not numeric)
    // and appends it to the style of every th/td cell.
    public static String fixTableFontSize(String html) {
        String wrapHtml = "<html>" +
                "<html>" +
                "<head>" +
                "<meta charset=\"utf-8\" name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no,viewport-fit=cover\"/>" +
                "</head>" +
                "<body>" +
                html +
                "</body>" +
                "</html>";
        Document document = org.jsoup.Jsoup.parse(wrapHtml);
        String fontSize = "";
        // Header cells are added first, so element 0 is the first th if any exists and otherwise
        // the first td.
        org.jsoup.select.Elements elements = document.select("th");
        elements.addAll(document.select("td"));
        if (elements.size() > 0) {
            String style = elements.get(0).attr("style");
            if (style.contains("font-size:")) {
                // Example: the style "font-size:24px;" splits into "" and "24px;". Splitting on px
                // then gives "24", and 24 * 3 / 4 = 18. Integer division truncates, so 15 becomes
                // 11.
                String[] fontSplit = style.split("font-size:");
                if (fontSplit[1].contains("px")) {
                    fontSize = fontSplit[1].split("px")[0].trim();
                }
            }
        }
        int toteFontSize;
        if (Utils.isNumeric(fontSize)) {
            toteFontSize = TextUtils.isEmpty(fontSize) ? 0 : Integer.parseInt(fontSize) * 3 / 4;
        } else {
            toteFontSize = 18;
        }
        for (Element element : elements) {
            // The size is appended after any existing declarations, so in CSS it overrides an
            // earlier font-size in the same style attribute.
            element.attr("style", element.attr("style") + "font-size:" + toteFontSize + "px;");
        }

        return document.toString();
    }

    // Stretches every image to the full width; returns the input unchanged if parsing fails.
    public static String scaleImages(String imgHTML) {
        try {
            // jsoup wraps a fragment in html, head and body elements, so the returned string is a
            // whole document even for a bare img tag.
            Document doc = org.jsoup.Jsoup.parse(imgHTML);
            org.jsoup.select.Elements imgs = doc.select("img");
            for (Element img : imgs) {
                img.attr("width", "100%");
                img.attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return imgHTML;
        }
    }

}
