/*
 * Posts one form to a server page on a worker thread and reports the reply to the screen that
 * created the worker. KEYS maps each tag to the field names of its positional values,
 * doInBackground pairs those names with the values after the tag and url and calls
 * Utilsh.sendData, and onPostExecute passes the tag kept in the field, with the reply, to the
 * callback.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.AsyncTask;

import com.galnora.mediaskadeh.Server.TaskCompleted;
import com.galnora.mediaskadeh.Server.Utilsh;

import java.util.HashMap;

/**
 * The older screens' background worker (the same design as Server.GetAllData): execute(tag, url,
 * value1..value13) posts the values for the tag to the url and hands (tag, reply) to the calling
 * activity's TaskCompleted.onTaskComplete on the UI thread ("" when the post fails). The keys are
 * the twin Volley calls' keys where one posts to the same page, else the slot's meaning.
 */
public class BackgroundWorker extends AsyncTask<Object, String, String> {
    /**
     * Filled once in the static block and only read after that. A tag with no entry still posts,
     * but with an empty form, and "getcart" always sends an empty form.
     */
    private static final HashMap<String, String[]> KEYS = new HashMap<>();

    static {
        KEYS.put("imagesend", new String[]{"token", "image"});
        KEYS.put("senddata", new String[]{"username", "token", "file", "sub", "date", "idserver"});
        KEYS.put("my_bio", new String[]{"username", "token", "bio"});
        KEYS.put("my_phone", new String[]{"username", "token", "code", "phone"});
        KEYS.put("image_profil", new String[]{"username", "token", "image"});
        KEYS.put("my_data_user", new String[]{"username", "token"});
        KEYS.put("my_all_post", new String[]{"username", "token"});
        KEYS.put("getemtyaz", new String[]{"username", "token"});
        KEYS.put("admin_chek_user", new String[]{"user", "token"});
        KEYS.put("sendimage", new String[]{"image", "name"});
        KEYS.put("sendmoves", new String[]{"token", "title", "links", "country", "genre", "time", "year",
                "imdb", "triler", "production", "star", "sub", "idadmin"});
        KEYS.put("sendcategory", new String[]{"category", "hava", "type"});
        KEYS.put("imagemusic", new String[]{"link128", "link320", "image", "name128", "name320", "token"});
        KEYS.put("imagemusicbastaki", new String[]{"link", "image", "name320", "token"});
        KEYS.put("list_chat", new String[]{"username"});
        KEYS.put("allmove", new String[]{"subreq", "user"});
        KEYS.put("getganer", new String[]{"genre"});
        KEYS.put("searchmove", new String[]{"search"});
        KEYS.put("getselectvedio", new String[]{"id"});
        KEYS.put("getlistmove", new String[]{"idvedio"});
        KEYS.put("countdownload", new String[]{"idvedio"});
        KEYS.put("getroundom", new String[]{"dir"});
        KEYS.put("getcart", new String[]{});
        KEYS.put("cart", new String[]{"username", "token", "code", "back", "sub", "massage", "music", "icon",
                "gif", "saleapp"});
    }

    private final TaskCompleted mCallback;
    private String tag;

    public BackgroundWorker(Context context) {
        // The context must implement TaskCompleted; any other context fails here with a
        // ClassCastException, before execute is called.
        this.mCallback = (TaskCompleted) context;
    }

    @Override
    protected String doInBackground(Object... params) {
        // The tag is kept in a field because onPostExecute receives only the reply.
        tag = String.valueOf(params[0]);
        String url = String.valueOf(params[1]);
        HashMap<String, String> postData = new HashMap<>();
        String[] keys = KEYS.get(tag);
        if (keys != null) {
            // Values are matched by position and the loop stops at whichever list runs out first.
            // For "my_bio" with params ("my_bio", url, "ali", "t9") only username=ali and token=t9
            // are sent and bio is left out. Values beyond the key count are ignored.
            for (int i = 0; i < keys.length && i + 2 < params.length; i++) {
                // A null value is sent as an empty string rather than left out.
                postData.put(keys[i], params[i + 2] == null ? "" : params[i + 2].toString());
            }
        }
        String result = Utilsh.sendData(url, postData);
        // A null reply becomes "", so the callback never gets null; an empty reply is how a failed
        // post shows up.
        return result == null ? "" : result;
    }

    @Override
    protected void onPostExecute(String result) {
        mCallback.onTaskComplete(tag, result);
    }
}
