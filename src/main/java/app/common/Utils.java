/*
 * Static helpers shared across the app. They format time-zone offsets, prices, rounded numbers and
 * dates; test strings for blankness, numbers, e-mail shape and card expiry; query the input
 * method, running processes and tasks; and decode images and HTML entities. The only state the
 * methods keep between calls is lastClickTime, read and updated by isNotRapidClick.
 */
package app.common;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.MainActivity;
import com.zalteno.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    public static Bitmap cachedBitmap = null;

    private static String[] chineseDigits = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static String[] chineseUnits = new String[]{"", "十", "百", "千", "万", "十", "百", "千", "亿"};
    /**
     * Shared by every caller of isNotRapidClick, so a tap on any screen starts the 500 ms window
     * for the next tap anywhere.
     */
    private static long lastClickTime;

    /**
     * Left-pads with zeros to n characters; a value that is already longer is appended unchanged.
     * Example: n 2 and value 5 give "05"; value 123 gives "123".
     */
    public static void appendPadded(StringBuilder builder, int n, int value) {
        String str = "" + value;
        for (int i = 0; i < n - str.length(); i++) {
            builder.append('0');
        }
        builder.append(str);
    }

    public static String formatOffset(Boolean withGmt, Boolean withColon, int timeZoneMillsOffset) {
        // Example: 19800000 ms becomes 330 minutes, which formats as
        // "+05:30", or "GMT+05:30" with both flags set.
        int minutesOffset = timeZoneMillsOffset / 60000;
        // The sign is taken out first so that the hours and minutes below are both non-negative.
        // Example: -12600000 ms is -210 minutes, which gives "-03:30". Leftover seconds are
        // dropped by the integer division.
        String sign = "+";
        if (minutesOffset < 0) {
            sign = "-";
            minutesOffset = -minutesOffset;
        }
        StringBuilder builder = new StringBuilder(9);
        if (withGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendPadded(builder, 2, minutesOffset / 60);
        if (withColon) {
            builder.append(':');
        }
        appendPadded(builder, 2, minutesOffset % 60);
        return builder.toString();
    }

    public static int dpToPx(Context context, float dipValue) {
        // The cast truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    public static String getTimezoneOffset() {
        TimeZone timeZone = TimeZone.getDefault();
        Boolean enabled = Boolean.TRUE;
        // getRawOffset excludes daylight-saving time, so the result is the zone's standard offset.
        return formatOffset(enabled, enabled, timeZone.getRawOffset());
    }

    /**
     * Splits on single spaces and keeps at most count words. Example: "a b c" with count 2 gives
     * "a b". Consecutive spaces produce empty tokens that still count as words. Null, an empty
     * string, or count 0 gives "".
     */
    public static String firstWords(String s, int count) {
        String result = "";
        if (isNotBlank(s)) {
            String[] strs = s.split(" ");
            StringBuilder sb = new StringBuilder();
            int j = 0;
            while (j < count && j < strs.length) {
                sb.append(strs[j]);
                // A separator is added only when another word will follow, so the result has no
                // trailing space.
                if (j != count - 1 && j != strs.length - 1) {
                    sb.append(" ");
                }
                j++;
            }
            result = sb.toString();
        }
        return result;
    }

    public static String formatPrice(Object obj) {
        // Example: with symbol "$" and value 9.5 the result is "$9.5", or "9.5$" in a
        // right-to-left locale.
        String unit = MainActivity.currencySymbol;
        // 基础情况 1: 对象为 null
        if (obj == null) {
            return unit + 0;
        }
        // 基础情况 2: 存在货币符号
        if (isNotBlank(unit)) {
            // 特殊情况: 右对齐 (Rtl) -> 符号在数字后面
            return !isRtl() ? unit + obj : obj + unit;
        }
        // 默认情况: 没有获取到符号时使用默认软编码
        return MyApplication.getInstance().getString(R.string.common_default_unit) + obj;
    }


    public static void hideKeyboard(Context activity, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method is active and a field was given; a
        // null editText is skipped.
        if (inputMethodManager.isActive() && editText != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 判断指定名称的进程是否正在运行。
     *
     * @param context context
     * @param name    name 需要判断的进程名称
     * @return true 指定的进程正在运行。否则false
     */
    public static boolean isProcessRunning(Context context, String name) {
        //获取ActivityManager
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos;
        if (am != null) {
            // 获取所有正在运行的进程信息
            infos = am.getRunningAppProcesses();
            if (infos != null) {
                for (ActivityManager.RunningAppProcessInfo info : infos) {
                    // Compares process names exactly, with case-sensitive equality.
                    if (info.processName.equals(name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isEmail(String emailString) {
        if (emailString == null || "".equals(emailString)) {
            return false;
        }
        // 正则表达式规则
        String regEx = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        // 编译正则表达式
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(emailString);
        boolean temp;
        // 字符串是否与正则表达式相匹配
        temp = matcher.matches();
        return temp;
    }

    /**
     * Only null and "" count as blank; a string of spaces does not.
     */
    public static boolean isBlank(String login_platform) {
        return login_platform == null || login_platform.equals("");
    }


    public static boolean isNotRapidClick() {
        long currentTime = System.currentTimeMillis();
        // Example: calls at 1000 ms and 1300 ms return true and then false. The time is updated
        // even on a rejected call, so taps 400 ms apart keep returning false.
        boolean isNotRapidClick = (currentTime - lastClickTime >= 500L);
        lastClickTime = currentTime;
        return isNotRapidClick;
    }


    public static boolean isActivityInTasks(Context context, Class<?> clz) {
        Intent intent = new Intent(context, clz);
        ComponentName component = intent.resolveActivity(context.getPackageManager());
        if (component != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the first 10 running tasks are checked, and each task's base activity is
            // compared with the resolved component.
            List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo task : taskList) {
                if (task.baseActivity.equals(component)) return true;
            }
            return false;
        }
        return false;
    }

    public static boolean isNotBlank(String register_captcha) {
        boolean isNotBlank = register_captcha != null && !register_captcha.equals("");
        return isNotBlank;
    }

    public static boolean isNumeric(String str) {
        // Accepts digits with an optional leading + and an optional fraction. Example: "1", "+2"
        // and "3.25" pass, while "-1", ".5" and "5." fail.
        Pattern pattern = Pattern.compile("^[+]?(([0-9]+)([.]([0-9]+))?|(([0-9]+)[.]([0-9]+))?)$");
        if (str == null || str.equals("")) {
            return false;
        }
        Matcher isNumeric = pattern.matcher(str);
        if (!isNumeric.matches()) {
            return false;
        }
        return true;
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isValidCardExpiry(String date) {
        String[] dateArr = date.split("/");
        // Requires exactly five characters, a numeric month and year separated by /, and no dot.
        // Example: "07/27" passes, "7/27" fails on length, and "13/27" fails the month range.
        if (date.length() != 5 || dateArr.length < 2 || !isNumeric(dateArr[1]) || !isNumeric(dateArr[0]) || date.contains(".")) return false;
        Integer.parseInt(dateArr[1]);
        int month = Integer.parseInt(dateArr[0]);
        if (month <= 0 || month > 12) return false;
        return true;
    }

    public static String formatRoundDown(double value) {
        // Locale.US keeps "." as the decimal separator, and removing commas strips the grouping.
        // Example: 1234.567 gives "1234.56", and 2.0 gives "2".
        NumberFormat nFormat = NumberFormat.getInstance(Locale.US);
        nFormat.setRoundingMode(RoundingMode.DOWN);
        nFormat.setMaximumFractionDigits(2);
        return nFormat.format(value).replaceAll(",", "");
    }

    public static String formatRounded(double value) {
        // The rounded value passes back through double, so trailing zeros drop and at least one
        // decimal remains. Example: 3.14159 gives "3.14", and 2 gives "2.0".
        return "" + (new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue());
    }

    public static String formatRoundUp(double value) {
        // UP rounds away from zero. Example: 1.231 gives "1.24", and -1.231 gives "-1.24".
        NumberFormat nFormat = NumberFormat.getInstance(Locale.US);
        nFormat.setRoundingMode(RoundingMode.UP);
        nFormat.setMaximumFractionDigits(2);
        return nFormat.format(value).replaceAll(",", "");
    }


    public static void putArrayParams(Map<String, String> params, String id, String key) {
        // Example: id "3,5" with key "brand_ids" stores "3" and "5", each under a separate key
        // string "brand_ids[]". The keys are equal in content but are distinct objects, so both
        // entries survive only in a map that compares keys by identity, such as IdentityHashMap.
        if (Utils.isNotBlank(id)) {
            if (id.contains(",")) {
                String[] idArray = id.split(",");
                for (String itemId : idArray) {
                    params.put(new String(key + "[]"), itemId);
                }
            } else {
                params.put(new String(key + "[]"), id);
            }
        }
    }

    public static String formatMonthYear(Date date) {
        String time = null;
        if (date != null) {
            // Formats in the default locale and time zone, then rewrites a four-digit year as
            // month/last two year digits, such as "07/" followed by those digits. A null date
            // gives "".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            time = format.format(date);
            if (time.contains("-")) {
                String[] subTimeArr = time.split("-");
                int yearCount = subTimeArr[0].length();
                if (yearCount >= 4) {
                    String year = subTimeArr[0];
                    year = year.substring(year.length() - 2);
                    time = subTimeArr[1] + "/" + year;
                } else {
                    time = format.format(date);
                }
            } else {
                time = format.format(date);
            }
        } else {
            time = "";
        }
        return time;
    }

    public static String formatDateAfterDays(int afterDays, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date currentDate = new Date();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);
        // Calendar.add rolls the month and year over as needed; a negative afterDays moves
        // backward.
        currentCalendar.add(Calendar.DATE, afterDays);
        return sdf.format(currentCalendar.getTime());
    }

    public static String formatTimestamp(Object timestamp, String format) {
        String timeStr = "";
        // Accepts only a whole number of seconds, which is multiplied by 1000 to get milliseconds.
        // Null, empty or decimal input such as "12.5" gives "".
        if (timestamp != null && !timestamp.equals("") && isNumeric(timestamp.toString()) && !timestamp.toString().contains(".")) {
            Long timeLong = Long.parseLong(timestamp + "") * 1000;
            Date date = new Date(timeLong);
            timeStr = new SimpleDateFormat(format).format(date);
        }
        return timeStr;
    }

    public static void loadBase64Image(String imageBase64, ImageView imageView) {
        String encodeImage = imageBase64;
        // Only the PNG data-URI prefix is stripped; any other prefix goes to the decoder
        // unchanged. Base64.decode throws IllegalArgumentException on invalid input. If the bytes
        // are not an image, decodeByteArray returns null and the view is cleared.
        if (imageBase64.startsWith("data:image/png;base64,")) {
            encodeImage = imageBase64.replace("data:image/png;base64,", "");
        }
        byte[] decodedString = Base64.decode(encodeImage, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        imageView.setImageBitmap(decodedByte);
    }

    /**
     * Fills the view with blurLength words of blurCount random letters each. Example: 2 and 3 give
     * something like "aBc xYz". A blurLength of 0 or less hides the view instead.
     */
    public static void setRandomText(TextView textView, int blurLength, int blurCount) {
        if (blurLength <= 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new Random();
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < blurLength; i++) {
            for (int j = 0; j < blurCount; j++) {
                words.append(chars.charAt(random.nextInt(chars.length())));
            }
            words.append(" ");
        }
        textView.setText(words.toString().trim());
    }


    public static String decodeHtmlEntities(String str) {
        if (str == null) return null;
        String[] slices = new String[]{"&amp;", "&#39;", "&quot;", "&ouml;"};
        String[] translate = new String[]{"&", "'", "'", "ö"};
        // Replacements apply in order, so "&amp;quot;" first becomes "&quot;" and then "'". Note
        // that "&quot;" maps to a single quote.
        for (int i = 0; i < slices.length; i++) {
            if (str.contains(slices[i])) {
                // replaceAll treats each entity as a regular expression; none of these contain
                // special characters, so they match literally.
                str = str.replaceAll(slices[i], translate[i]);
            }
        }
        return str;
    }
}
