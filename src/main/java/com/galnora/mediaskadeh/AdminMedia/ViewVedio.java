package com.galnora.mediaskadeh.AdminMedia;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import org.jsoup.select.Elements;
import org.jsoup.nodes.Element;
import com.galnora.mediaskadeh.Server.TaskCompleted;
import org.jsoup.Jsoup;
import ir.tapsell.plus.BackgroundWorker;
import com.android.volley.toolbox.StringRequest;
import org.jsoup.nodes.Document;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Admin screen that loads one pending video entry from the server, fills its fields from the
 * entry's web page, posts them back, and then asks for the next entry. It loops through getvideo,
 * analiz_music, getdataweb, the server callback and onTaskComplete.
 */
public class ViewVedio extends AppCompatActivity  implements TaskCompleted {

    private EditText editTextTitle,editcontry,editLanguage,editQuality,
            editEncoder,editFormat,editProduction,editStars,editTextDescription,editTextDownloadLinks,
            editTextQualities,edrelatedLinks,editGenre,editDuration,editSize;
    private ImageView imageViewPoster,imagesend;


    private SharedPreferences prefs;
    private String imageUrl,votes,quality,country,language,size,director,stars,genre1,duration,format,encoder,production,relatedLinks,title,tiketname,rating,imageUrlnew,idadmin,linkwebadmin;
    private int intweb=0;
    String username,token_user,movieDescription,url;
    private JSONArray jsonArrayweb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_vedio);



        // پیدا کردن ویوها
        editTextTitle = findViewById(R.id.editTextTitle);
        editTextDescription = findViewById(R.id.editTextDescription);
        imageViewPoster = findViewById(R.id.imageViewPoster);
        imagesend = findViewById(R.id.imagesend);
        editcontry= findViewById(R.id.editcontry);
        edrelatedLinks= findViewById(R.id.relatedLinks);
        editGenre= findViewById(R.id.editgenre);
        editDuration= findViewById(R.id.editduration);
        editLanguage= findViewById(R.id.editlanguage);
        editQuality= findViewById(R.id.editquality);
        editFormat= findViewById(R.id.editformat);
        editProduction= findViewById(R.id.editproduction);
        editStars= findViewById(R.id.editstars);
        prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        username = prefs.getString("username", "");
        token_user = prefs.getString("token_user", "");

        imagesend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String urlphp="https://dl.app.example/Android/sendimagevedio.php";

                // Takes the last path segment and keeps the text before its first dot. For
                // ".../posters/film.name.jpg" this gives "film". imageUrl is null until getdataweb
                // has run once, so a click before then does nothing.
                if (imageUrl == null) {
                    return;
                }
                String[]imageg=imageUrl.split("/");
                String[]imageggg=imageg[imageg.length-1].split("\\.");

                new BackgroundWorker(ViewVedio.this).execute("sendimage", urlphp,
                        imageUrl,
                        imageggg[0],
                        "",
                        "","","",
                        "",
                        "",
                        "","","",
                        "",
                        "","");
            }
        });
        getvideo();
    }
    /**
     * Reads the entry at intweb from the latest server list and starts scraping its link. intweb
     * is never changed here, so it is always 0 and only the first entry is handled each round. A
     * missing "id", "link" or "tiket" key throws, and the error is only printed, which stops the
     * round.
     */
    private void analiz_music() {
        Log.d("errorsend", String.valueOf(jsonArrayweb));
        if (jsonArrayweb != null) {
            try {
                JSONObject uuu = jsonArrayweb.getJSONObject(intweb);
                idadmin = uuu.getString("id");
                linkwebadmin = uuu.getString("link");
                tiketname= uuu.getString("tiket");
                Log.d("errorsend", String.valueOf(idadmin));
                url=linkwebadmin;
                getdataweb();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Network fetch and HTML parsing run on a plain thread because they block. All view updates go
     * through runOnUiThread. Only an IOException is turned into a toast, so any other exception
     * ends the thread without telling the user.
     */
    private void getdataweb() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // اتصال به صفحه و دریافت داده‌ها
                    Element doc = Jsoup.connect(url).get();

                    // دریافت عنوان
                    Element titleElement = doc.selectFirst("header.title h1");
                    // Every field falls back to "" when its element is missing, so the server gets
                    // an empty field rather than a sentence in its place.
                    String title = (titleElement != null) ? titleElement.text().trim() : "";
                    // استخراج متن لاتین
                    String addressname = extractEnglishText(title);

                    // لیست کلماتی که باید از عنوان حذف شوند
                    String[] removeWords = {"دانلود","سریال","دوبله","فارسی"};

                    // حذف متن لاتین از عنوان
                    title = title.replace(addressname, "");

                    // حذف کلمات مشخص شده از عنوان
                    for (String word : removeWords) {
                        title = title.replace(word, "");
                    }
                    final String finalTitle = title;

                    System.out.println("Title: " + finalTitle);
                    System.out.println("Related Links: " + addressname);

                    // استخراج "لینک‌های مربوطه"
                    String relatedLinks = addressname;

                    // استخراج "ژانر"
                    Element genreElement = doc.selectFirst("span.genre");
                    String genre = (genreElement != null) ? genreElement.text().replace("ژانر فیلم :", "").trim() : "";

                    // استخراج سال انتشار
                    Element yearElement = doc.selectFirst("span.year");
                    String year = (yearElement != null) ? yearElement.text().replace("سال انتشار :", "").trim() : "";

                    // استخراج امتیاز IMDB
                    Element pontElement = doc.selectFirst("span.points");
                    String pont = (pontElement != null) ? pontElement.text().replace("امتیاز IMDB :", "").trim() : "";
                    Element contryElement = doc.selectFirst("span.product");
                    String contry = (contryElement != null) ? contryElement.text().replace("محصول :", "").trim() : "";

                    // استخراج نام کارگردان
                    Element directorElement = doc.selectFirst("span.airector");
                    String director = (directorElement != null) ? directorElement.text().replace("کارگردان :", "").trim() : "";

                    // استخراج نام ستارگان
                    Element starsElement = doc.selectFirst("span.actors");
                    String stars = (starsElement != null) ? starsElement.text().replace("ستارگان :", "").trim() : "";

                    // استخراج مدت زمان فیلم
                    Element durationElement = doc.selectFirst("span.state");
                    String duration = (durationElement != null) ? durationElement.text().replace("مدت زمان :", "").trim() : "";

                    // استخراج خلاصه داستان
                    Element shortElement = doc.selectFirst("span.short");
                    String shortSummary = (shortElement != null) ? shortElement.text().replace("خلاصه داستان :", "").trim() : "";
                    Element img=doc.selectFirst("figure img.wp-post-image");
                    // imageUrl is a field that both this worker thread and the poster click
                    // handler read. When no poster is found it holds "", which the click handler
                    // sends as an empty image and name.
                    imageUrl=(img != null) ? img.attr("src").trim() : "";
                    Log.d("ImageURLnavid", imageUrl);
                    // استخراج لینک‌های دانلود
                    Elements downloadLinksElements = doc.select("div.new_dl_link_row a.downl");
                    StringBuilder downloadLinks = new StringBuilder();
                    // Each href is followed by a newline, so the result ends with one. This text
                    // is only logged and is not placed in any view or sent.
                    for (Element linkElement : downloadLinksElements) {
                        downloadLinks.append(linkElement.attr("href")).append("\n");
                    }

                    // استخراج لینک ترریلر
                    Element trailerElement = doc.selectFirst("video source");
                    String trailerLink = (trailerElement != null) ? trailerElement.attr("src").trim() : "";

                    // چاپ اطلاعات
                    Log.d("Title", finalTitle);
                    Log.d("Genre", genre);
                    Log.d("Year", year);
                    Log.d("IMDB", pont);
                    Log.d("Country", contry);
                    Log.d("Director", director);
                    Log.d("Stars", stars);
                    Log.d("Duration", duration);
                    Log.d("Description", shortSummary);
                    Log.d("DownloadLinks", downloadLinks.toString());
                    Log.d("TrailerLink", trailerLink + "");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(ViewVedio.this).load(imageUrl).placeholder(R.drawable.iconplay) .into(imageViewPoster);
                            editTextTitle.setText(finalTitle);
                            edrelatedLinks.setText(relatedLinks);
                            editGenre.setText(genre);
                            editDuration.setText(duration);
                            editQuality.setText(pont);
                            editcontry.setText(contry);
                            editLanguage.setText(year);
                            editProduction.setText(director);
                            editStars.setText(stars);
                            editTextDescription.setText(shortSummary);
                            editFormat.setText(trailerLink);
                            // The values sent are read back from the views just set, so the server
                            // gets the same field mapping as the screen: the year in the language
                            // field, the IMDB score in the quality field, the director in the
                            // production field and the trailer link in the format field. These
                            // positional arguments must stay in the order BackgroundWorker expects.
                            new BackgroundWorker(ViewVedio.this).execute("sendmoves", "https://app.example/Android/AdminMedia/sendmoves.php",token_user,
                                    editTextTitle.getText().toString(),
                                    edrelatedLinks.getText().toString(),
                                    editcontry.getText().toString(),
                                    editGenre.getText().toString(),
                                    editDuration.getText().toString(),
                                    editLanguage.getText().toString(),
                                    editQuality.getText().toString(),
                                    editFormat.getText().toString(),
                                    editProduction.getText().toString(),
                                    editStars.getText().toString(),
                                    editTextDescription.getText().toString(),
                                    idadmin
                            );
                        }
                    });

                    Log.d("errorsend1", String.valueOf(idadmin));
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ViewVedio.this, "خطا در بارگذاری داده\u200cها", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    // متد برای استخراج متن لاتین
    private String extractEnglishText(String text) {
        // استفاده از regex برای حذف کاراکترهای غیر لاتین
        return text.replaceAll("[^a-zA-Z0-9\\s]", "").trim();
    }

    // متد برای استخراج ژانر
    private String extractGenre(Document doc) {
        Elements genreElements = doc.select("div:contains(ژانر :) span");
        // first() takes the first matched span. The empty check guards that call.
        return genreElements.isEmpty() ? "ژانر موجود نیست" : genreElements.first().text();
    }

    // متد برای استخراج اطلاعات مربوطه
    private String extractInfo(String description, String start, String end) {
        try {
            // If start is not found, indexOf gives -1 and the search restarts at start.length() -
            // 1. If end is not found, substring throws and the method returns the Persian "no
            // information" text instead.
            int startIndex = description.indexOf(start) + start.length();
            int endIndex = description.indexOf(end, startIndex);
            return description.substring(startIndex, endIndex).trim();
        } catch (Exception e) {
            return "اطلاعاتی موجود نیست";
        }
    }


    private void getvideo()
    {
        RequestQueue queue = VolleySingleton.getInstance(ViewVedio.this).getRequestQueue();
        // A POST to the admin video endpoint, sending con=1. The response
        // must be a JSON array. Parse errors are logged and end the round, and network errors
        // are ignored, so the screen stays empty.
        StringRequest sr = new StringRequest(Request.Method.POST, getResources().getString(R.string.admin_one_vedio), new Response.Listener() {
            @Override
            public void onResponse(Object bb) {
                onResponse((String) bb);
            }

            public void onResponse(String response) {
                Log.d("responseurlmusic", response);
                try {
                    jsonArrayweb = new JSONArray(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Runs after the field is set, so analiz_music always sees the array from this
                // response.
                analiz_music();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })
        {
            @Override
            public Map getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("con","1"); // parameters sent with the request
                return params;
            }
        };
        queue.add(sr);
    }

    @Override
    public void onTaskComplete(String task, String result) {
        Log.d("ImageURLnavid", result);
        if (result.equals("ok")) {
            editTextTitle.setText("");
            edrelatedLinks.setText("");
            editGenre.setText("");
            editDuration.setText("");
            editQuality.setText("");
            editcontry.setText("");
            editLanguage.setText("");
            editProduction.setText("");
            editStars.setText("");
            editTextDescription.setText("");
            editFormat.setText("");
            // Restarts the cycle. Each successful send triggers another fetch, scrape and send
            // with no user input, until the server stops returning "ok".
            getvideo();
        }
    }


}
