/*
 * Shows a fixed privacy-policy page. On creation the activity inflates its layout, converts a
 * hardcoded Persian HTML document of one title followed by heading and paragraph sections into
 * styled text with HtmlCompat, and puts the result into a single TextView. No state is kept
 * outside the view, so the text is parsed again each time onCreate runs, including after a
 * configuration change recreates the activity.
 */
package com.galnora.mediaskadeh.Profile;

import android.os.Bundle;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.galnora.mediaskadeh.R;

public class PrivacyApp extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The AppCompat base must finish its own setup before a layout is attached.
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById call below; otherwise that lookup finds
        // no view and setText throws a NullPointerException.
        setContentView(R.layout.activity_privacy_app);

        // HtmlCompat turns the tags into spans, with headings becoming larger bold text.
        // FROM_HTML_MODE_COMPACT separates block elements with a single line break instead of a
        // blank line. Android's HTML converter honours only a subset of tags and inline CSS, so
        // some of these style properties may not change the rendered text.
        Spanned spanned = HtmlCompat.fromHtml("<div style='font-family:tahoma; line-height:1.9; color:#333;'>" +
                "<h1 style='color:#1976D2; font-size:40px; margin-bottom:25px;'>سیاست‌نامه حریم خصوصی مدیا کده</h1>" +

                "<h2 style='font-size:35px; margin-bottom:10px;'>معرفی مدیا کده</h2>" +
                "<p style='font-size:25px; margin-bottom:22px;'>مدیا کده یک اپلیکیشن اندرویدی با هدف ارائه مجموعه‌ای گسترده از محتوای سرگرم‌کننده است. در این برنامه بیش از ۹۰ هزار موسیقی، تصویر و کلیپ متنوع گردآوری شده تا کاربران بتوانند به‌سادگی به محتوای مورد علاقه خود دسترسی داشته باشند و تجربه‌ای لذت‌بخش از دنیای رسانه داشته باشند.</p>" +

                "<h2 style='font-size:35px; margin-bottom:10px;'>اطلاعات دریافتی هنگام ثبت‌نام</h2>" +
                "<p style='font-size:25px; margin-bottom:22px;'>در زمان ایجاد حساب کاربری، اطلاعاتی مانند نام کاربری، رمز عبور، مدل دستگاه و تاریخ ثبت‌نام برای ایجاد حساب و ارائه خدمات بهتر در سرورهای مدیا کده ذخیره می‌شود. این اطلاعات صرفاً برای بهبود عملکرد برنامه و ارتقای تجربه کاربری مورد استفاده قرار می‌گیرند.</p>" +

                "<h2 style='font-size:35px; margin-bottom:10px;'>حفظ امنیت اطلاعات کاربران</h2>" +
                "<p style='font-size:25px; margin-bottom:22px;'>امنیت و حریم خصوصی کاربران برای ما اهمیت بالایی دارد. تمامی اطلاعات ثبت‌نامی با روش‌های امن در سرورهای مدیا کده نگهداری می‌شوند و دسترسی به آن‌ها محدود بوده و در اختیار سایر کاربران یا اشخاص ثالث قرار نخواهد گرفت.</p>" +

                "<h2 style='font-size:35px; margin-bottom:10px;'>پیام‌ها و گفتگوها</h2>" +
                "<p style='font-size:25px; margin-bottom:22px;'>پیام‌ها و گفتگوهای انجام‌شده در برنامه به‌صورت ایمن ذخیره می‌شوند. این اطلاعات فقط برای طرفین گفتگو قابل مشاهده هستند و کاربران می‌توانند در هر زمان سابقه گفتگوهای خود را حذف کنند.</p>" +

                "<h2 style='font-size:35px; margin-bottom:10px;'>اشتراک ویژه</h2>" +
                "<p style='font-size:25px; margin-bottom:22px;'>بخش زیادی از امکانات مدیا کده در ابتدای استفاده به‌صورت رایگان در اختیار کاربران قرار می‌گیرد. با این حال، برای دسترسی طولانی‌مدت به برخی قابلیت‌های پیشرفته، ممکن است نیاز به تهیه اشتراک ویژه داشته باشید.</p>" +

                "<h2 style='font-size:35px; margin-bottom:10px;'>نحوه بررسی و انتشار محتوا</h2>" +
                "<p style='font-size:25px; margin-bottom:22px;'>محتواهایی که توسط کاربران ارسال می‌شوند ابتدا توسط تیم مدیریت بررسی خواهند شد. در صورتی که محتوای ارسال‌شده با قوانین و سیاست‌های مدیا کده مطابقت داشته باشد، پس از تأیید منتشر خواهد شد.</p>" +

                "<h2 style='font-size:35px; margin-bottom:10px;'>قوانین ارسال محتوا</h2>" +
                "<p style='font-size:25px; margin-bottom:22px;'>محتوای ارسالی کاربران باید مطابق با قوانین جمهوری اسلامی ایران باشد. همچنین از ارسال هرگونه محتوای توهین‌آمیز، توهین به افراد، اقوام یا گروه‌های مختلف خودداری شود.</p>" +

                "<h2 style='font-size:35px; margin-bottom:10px;'>ارتباط با پشتیبانی</h2>" +
                "<p style='font-size:25px; margin-bottom:22px;'>در صورت داشتن هرگونه سؤال، پیشنهاد یا گزارش مشکل، می‌توانید از طریق بخش ارتباط با مدیریت در داخل برنامه با تیم پشتیبانی مدیا کده در تماس باشید. تلاش می‌کنیم در کوتاه‌ترین زمان ممکن پاسخگوی شما باشیم.</p>" +
                "</div>", HtmlCompat.FROM_HTML_MODE_COMPACT);

        // The id must belong to a TextView in activity_privacy_app; a view of another type there
        // would fail with a ClassCastException at this assignment.
        TextView textView1 = findViewById(R.id.text_view_id);
        // A TextView accepts the Spanned as a CharSequence, so the styling spans are kept rather
        // than flattened to plain text.
        textView1.setText(spanned);
    }
}
