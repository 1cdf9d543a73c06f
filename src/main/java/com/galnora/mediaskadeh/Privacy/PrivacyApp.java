/*
 * Shows a fixed, Persian-language privacy policy screen. On creation it inflates the layout,
 * converts a hard-coded HTML string into styled text with HtmlCompat, and places that text in the
 * layout's TextView. No state is kept between calls.
 */
package com.galnora.mediaskadeh.Privacy;

import android.os.Bundle;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.galnora.mediaskadeh.R;

/**
 * Activity with no fields; all of its work happens once per creation in onCreate, so a rotation or
 * any recreation rebuilds the text from scratch.
 */
public class PrivacyApp extends AppCompatActivity {

    /**
     * savedInstanceState is only passed to the superclass, because the page content never changes
     * and there is nothing to restore.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so that the AppCompat setup is done before the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        // Inflation must happen before the findViewById call below, because until then the
        // activity has no view hierarchy and the lookup would find nothing, making setText fail.
        setContentView(R.layout.activity_privacy_app);

        // رشته HTML متن سیاست‌نامه
        String htmlText = "<h1 style=\"color: blue; font-size: 32px; margin-bottom: 20px;\">سیاست‌نامه حریم خصوصی</h1>" +
                "<h2 style=\"font-size: 28px; margin-bottom: 15px;\">درباره مدیا کده</h2>" +
                "<p style=\"font-size: 20px; margin-bottom: 20px;\">مدیا کده یک نرم‌افزار اندرویدی است که فعالیت خود را به‌تازگی آغاز کرده است. این برنامه با گردآوری بیش از 90 هزار موسیقی، تصاویر و کلیپ‌های متنوع، محیطی سرگرم‌کننده برای کاربران فراهم می‌کند.</p>" +

                "<h2 style=\"font-size: 28px; margin-bottom: 15px;\">اطلاعاتی که هنگام ثبت‌نام ارسال می‌شود</h2>" +
                "<p style=\"font-size: 20px; margin-bottom: 20px;\">در هنگام ثبت‌نام، علاوه بر نام کاربری و رمز عبور دلخواه شما، اطلاعاتی همچون مدل گوشی و تاریخ ثبت‌نام نیز به سرور ارسال می‌شود. این اطلاعات برای بهبود خدمات و تجربه کاربری استفاده خواهد شد.</p>" +

                "<h2 style=\"font-size: 28px; margin-bottom: 15px;\">امنیت اطلاعات شما</h2>" +
                "<p style=\"font-size: 20px; margin-bottom: 20px;\">تمام اطلاعاتی که هنگام ثبت‌نام وارد می‌کنید، به‌صورت رمزنگاری‌شده در سرورهای ما ذخیره می‌شود. این اطلاعات فقط برای شما قابل مشاهده بوده و به هیچ عنوان در دسترس دیگران قرار نخواهد گرفت.</p>" +

                "<h2 style=\"font-size: 28px; margin-bottom: 15px;\">پیام‌ها و چت‌ها</h2>" +
                "<p style=\"font-size: 20px; margin-bottom: 20px;\">سابقه پیام‌ها و چت‌های شما نیز به‌صورت رمزنگاری‌شده ذخیره می‌شود. این اطلاعات توسط سایر کاربران قابل مشاهده نیست و شما می‌توانید در هر زمان سابقه چت خود را حذف کنید.</p>" +

                "<h2 style=\"font-size: 28px; margin-bottom: 15px;\">اشتراک ویژه</h2>" +
                "<p style=\"font-size: 20px; margin-bottom: 20px;\">تقریباً تمامی امکانات مدیا کده در زمان نصب اولیه به‌صورت رایگان در دسترس شماست. با این حال، برای استفاده بلندمدت، 30 درصد از قابلیت‌ها نیازمند خرید اشتراک ویژه خواهند بود.</p>" +

                "<h2 style=\"font-size: 28px; margin-bottom: 15px;\">چگونگی استفاده از اطلاعات کاربران</h2>" +
                "<p style=\"font-size: 20px; margin-bottom: 20px;\">پس از ارسال پست توسط شما، این پست ابتدا توسط تیم مدیریت بررسی می‌شود. در صورتی که با سیاست‌های مدیا کده مغایرت نداشته باشد، برای انتشار تأیید خواهد شد.</p>" +

                "<h2 style=\"font-size: 28px; margin-bottom: 15px;\">محتواهای مجاز برای ارسال</h2>" +
                "<p style=\"font-size: 20px; margin-bottom: 20px;\">پست‌های ارسالی نباید مغایر با قوانین جمهوری اسلامی ایران باشند. همچنین، از ارسال محتوای توهین‌آمیز به افراد، اقوام یا قبایل خودداری کنید.</p>" +

                "<h2 style=\"font-size: 28px; margin-bottom: 15px;\">تماس با مدیریت مدیا کده</h2>" +
                "<p style=\"font-size: 20px; margin-bottom: 20px;\">برای ارتباط با مدیریت، می‌توانید از بخش مخصوص در داخل نرم‌افزار استفاده کنید. تیم پشتیبانی در اسرع وقت پاسخگوی شما خواهد بود.</p>";

        // Compact mode separates block elements such as h1, h2 and p with a single line break
        // instead of two, and heading tags become bold, relatively sized spans.
        Spanned spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT);

        // تنظیم رشته HTML در TextView
        TextView privacyTextView = findViewById(R.id.text_view_id);
        // Passing the Spanned rather than a plain String keeps those spans, so the headings appear
        // styled instead of as raw text.
        privacyTextView.setText(spanned);
    }
}
