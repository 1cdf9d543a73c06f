/*
 * Runs one private conversation. onCreate checks the stored account and the contact, then fires
 * getbio and create_chat through GetAllData. Every reply returns to onTaskComplete, keyed by its
 * tag string. A successful create_chat stores codchat, enables sending, and starts polling: a
 * main-looper Handler reruns get_messages every REFRESH_MILLIS while the activity is resumed, and
 * onPause and onDestroy remove it. The loadingMessages and sending flags keep at most one list
 * request and one send in flight. analiz_messages refills listmsg in place, and AdapterMassage
 * renders that same list.
 */
package com.galnora.mediaskadeh.Message;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.Cryptography.Encrypt;
import com.galnora.mediaskadeh.Profile.Register;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.GetAllData;
import com.galnora.mediaskadeh.Server.TaskCompleted;
import com.galnora.mediaskadeh.databinding.ChatitemMeBinding;
import com.galnora.mediaskadeh.databinding.ChatitemOtherBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Private chat with the account named by the "contact" extra (a plain username, or the fixed
 * "admin_user" / "app_support"). Opens the conversation with create_chat, which answers its
 * codchat, then lists it with get_messages (again every few seconds while the screen is in front)
 * and sends with send_message; message text travels AES-encrypted. The current user is the
 * decrypted "username" pref; guests are sent to Register. Like every call that carries the token
 * (cheak_user, cont_newchat, list_chat), the "name" sent is the stored (encrypted) username.
 *
 * Replies read here (Utilsh bodies through GetAllData; "" when the call failed):
 * create_chat: {"success":true,"codchat":"..."} or the bare codchat;
 * get_messages: {"success":true,"messages":[{"id","senderId","message","msgTime","seen","from"}]}
 * or the bare array (senderId plain or encrypted, message encrypted, seen 1 = seen, from "me" or
 * "other" when the server says whose it is);
 * send_message: "ok" or {"success":true};
 * getbio: {"bio":"..."} or the bio as text ("no" or empty = none).
 */
public class ChatPage extends AppCompatActivity implements TaskCompleted {

    private static final String TAG = "ChatPage";
    /**
     * Delay between two polls, in milliseconds; 5000 gives one request about every five seconds.
     */
    private static final long REFRESH_MILLIS = 5000;
    /**
     * Upper bound on the trimmed text length, checked before encryption.
     */
    private static final int MAX_MESSAGE = 500;

    SharedPreferences sh;
    SharedPreferences.Editor ed;
    /**
     * username is the stored encrypted name that is sent to the server, and userdc is its
     * decrypted form. codchat stays null until create_chat succeeds, and that null blocks
     * get_messages, send_message and start_refresh.
     */
    String username, token_user, userdc, contact, codchat;
    Decrypt dc;
    Encrypt en;
    private TextView textuser, textbio, txtEmpty;
    private ImageView imagemsg;
    private ProgressBar progress;
    private RecyclerView recy;
    private EditText chatbar;
    private Button btnSend;
    /**
     * The adapter holds this same final list, so it is cleared and refilled, never replaced.
     */
    private final List<ModelMassage> listmsg = new ArrayList<>();
    private AdapterMassage adaptermsg;
    /**
     * Set when a get_messages request leaves and cleared when its reply arrives, so an overlapping
     * poll is skipped instead of queued.
     */
    private boolean loadingMessages = false;
    private boolean sending = false;
    /**
     * Mirrors onResume and onPause, so a create_chat reply that arrives while paused does not
     * start polling.
     */
    private boolean resumed = false;
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // A poll that finds a request still loading sends nothing, but the loop still
            // reschedules. Only removeCallbacks ends the loop.
            get_messages();
            refreshHandler.postDelayed(this, REFRESH_MILLIS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_page);
        findview();

        // Only a registered account can chat (MyPanel opens for username.length() > 3 only).
        if (username.length() <= 3 || userdc == null || userdc.length() < 3) {
            Toast.makeText(this, "لطفا ابتدا ثبت نام کنید", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, Register.class));
            finish();
            return;
        }

        contact = getIntent().getStringExtra("contact");
        if (contact != null) {
            contact = contact.trim();
        }
        // The extra is trimmed before the length check, so "  ab " fails as "ab".
        if (contact == null || contact.length() < 3) {
            Toast.makeText(this, "کاربر نامعتبر است", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The contact is compared with the decrypted own name, which is the form the contact extra
        // carries.
        if (contact.equals(userdc)) {
            Toast.makeText(this, "امکان ارسال پیام به خودتان وجود ندارد", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Guest names are "user" + digits; no chat is opened with a default account.
        if (contact.matches("user\\d+")) {
            Toast.makeText(this, "امکان ارسال پیام به کاربران پیش فرض وجود ندارد", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        textuser.setText(contact);
        textbio.setVisibility(View.GONE);
        // Without a layout change, the header avatar falls back to the launcher icon both while it
        // loads and when the load fails.
        Glide.with(this)
                .load("https://dl.app-backend.example/Android/imageuser/" + contact + ".jpg")
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imagemsg);

        btnSend.setOnClickListener(v -> send_message());

        // getbio and create_chat run side by side. Each reply is handled by its tag, so their
        // order does not matter.
        run_task("getbio", R.string.getbio, contact, "", "", "");
        create_chat();
    }

    private void findview() {
        // Runs before the checks in onCreate, which read username and userdc from here.
        sh = getSharedPreferences("Prefs", MODE_PRIVATE);
        ed = sh.edit();
        username = sh.getString("username", "");
        token_user = sh.getString("token_user", "");
        dc = new Decrypt();
        en = new Encrypt();
        userdc = username.length() > 3 ? dc.decryettext(username) : null;

        textuser = findViewById(R.id.textuser);
        textbio = findViewById(R.id.textbio);
        imagemsg = findViewById(R.id.imagemsg);
        txtEmpty = findViewById(R.id.txtEmpty);
        progress = findViewById(R.id.progress);
        recy = findViewById(R.id.recy);
        chatbar = findViewById(R.id.chatbar);
        btnSend = findViewById(R.id.btnSend);

        // The adapter gets both forms of the name so is_mine can match a sender written either
        // way.
        adaptermsg = new AdapterMassage(listmsg, username, userdc);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation anchored at the bottom, next to the
        // input bar.
        manager.setStackFromEnd(true);
        recy.setLayoutManager(manager);
        recy.setAdapter(adaptermsg);
    }

    /**
     * GetAllData reads 13 values after the tag and the URL, so the unused ones are sent empty.
     */
    private void run_task(String tag, int url, String v1, String v2, String v3, String v4) {
        // v1 to v4 go in the order each endpoint reads them. For example, create_chat sends the
        // name, the contact and the token, followed by nine empty strings.
        new GetAllData(this).execute(tag, getResources().getString(url),
                v1, v2, v3, v4, "", "", "", "", "", "", "", "", "");
    }

    private void create_chat() {
        progress.setVisibility(View.VISIBLE);
        txtEmpty.setVisibility(View.GONE);
        // Sending stays disabled until a codchat has been received.
        btnSend.setEnabled(false);
        run_task("create_chat", R.string.create_chat, username, contact, token_user, "");
    }

    private void get_messages() {
        // Returns silently, so a poll fired before the chat exists or during a load costs nothing.
        if (codchat == null || loadingMessages) return;
        loadingMessages = true;
        run_task("get_messages", R.string.get_messages, username, token_user, codchat, "");
    }

    private void send_message() {
        if (sending) return;
        if (codchat == null) {
            Toast.makeText(this, "گفتگو هنوز آماده نشده است", Toast.LENGTH_SHORT).show();
            return;
        }
        // Surrounding whitespace is dropped, so "  hi " is sent as "hi" and a blank entry is
        // refused.
        String text = chatbar.getText().toString().trim();
        if (text.length() == 0) {
            Toast.makeText(this, "متنی وارد نشده است؟!", Toast.LENGTH_SHORT).show();
            return;
        }
        // length() counts UTF-16 units, so an emoji uses two of the 500.
        if (text.length() > MAX_MESSAGE) {
            Toast.makeText(this, "شما مجاز به استفاده از " + MAX_MESSAGE + " کاراکتر می باشید", Toast.LENGTH_SHORT).show();
            return;
        }
        // The message is encrypted before it leaves. A null result is treated as a send failure,
        // and no request is made.
        String msgen = en.encrypttext(text);
        if (msgen == null) {
            Toast.makeText(this, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
            return;
        }
        // The typed text stays in chatbar until the server confirms, so a failed send can simply
        // be retried.
        sending = true;
        btnSend.setEnabled(false);
        run_task("send_message", R.string.send_message, username, token_user, codchat, msgen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // On the first resume codchat is still null, so nothing is scheduled yet. Polling starts
        // from the create_chat reply instead.
        start_refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        // Only the pending poll is removed. A request already in flight still completes and is
        // handled.
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token clears every callback and message posted to this Handler.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    private void start_refresh() {
        // Removing the runnable first means that onResume and the create_chat reply, which both
        // call this, leave at most one pending poll.
        refreshHandler.removeCallbacks(refreshRunnable);
        if (codchat != null && resumed) {
            // The first periodic poll comes after one delay. The immediate fetch is made by the
            // caller.
            refreshHandler.postDelayed(refreshRunnable, REFRESH_MILLIS);
        }
    }

    @Override
    public void onTaskComplete(String taskType, String result) {
        Log.d(TAG, taskType + ": " + result);
        // A reply that arrives after the screen closed is dropped.
        if (isFinishing() || isDestroyed()) return;

        if (taskType.equals("create_chat")) {
            // On failure codchat stays null, so sending and polling stay off. This screen makes no
            // retry.
            codchat = read_codchat(result);
            if (codchat == null) {
                progress.setVisibility(View.GONE);
                txtEmpty.setText("خطا در ارتباط با سرور");
                txtEmpty.setVisibility(View.VISIBLE);
                Toast.makeText(this, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                return;
            }
            btnSend.setEnabled(true);
            get_messages();
            start_refresh();
        } else if (taskType.equals("get_messages")) {
            // The flag is cleared before parsing, so the next poll can run even if this reply is
            // unreadable.
            loadingMessages = false;
            progress.setVisibility(View.GONE);
            analiz_messages(result);
        } else if (taskType.equals("send_message")) {
            sending = false;
            btnSend.setEnabled(true);
            // After a confirmed send, the list is fetched at once instead of waiting up to five
            // seconds.
            if (is_ok(result)) {
                chatbar.setText("");
                get_messages();
            } else {
                Toast.makeText(this, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
            }
        } else if (taskType.equals("getbio")) {
            String bio = read_bio(result);
            if (bio.length() > 0) {
                textbio.setText(bio);
                textbio.setVisibility(View.VISIBLE);
            } else {
                textbio.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Examples: {"success":true,"codchat":"abc"} gives "abc". {"success":false} or any object with
     * "error" gives null. A bare abc12 gives "abc12". "no", an empty reply or an HTML page gives
     * null.
     */
    private String read_codchat(String result) {
        if (result == null) return null;
        String r = result.trim();
        if (r.length() == 0) return null;
        if (r.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(r);
                if (json.has("error")) return null;
                // Only an explicit false fails here. An object with no "success" key still passes
                // if it carries a codchat.
                if (json.has("success") && !json.optBoolean("success")) return null;
                String cod = json.optString("codchat", "").trim();
                return cod.length() > 0 ? cod : null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        // A bare code: one word, not an error word or a server error page.
        if (r.equals("no") || r.equals("error") || r.contains("<") || r.contains(" ") || r.contains("\n")) {
            return null;
        }
        return r;
    }

    private boolean is_ok(String result) {
        if (result == null) return false;
        String r = result.trim();
        // The match is exact and case-sensitive, so "OK" or "ok." counts as failure.
        if (r.equals("ok")) return true;
        if (r.startsWith("{")) {
            try {
                // A JSON reply without "success" is treated as failure.
                return new JSONObject(r).optBoolean("success", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private String read_bio(String result) {
        if (result == null) return "";
        String r = result.trim();
        // "no", an empty reply or anything holding '<' (such as an error page) means no bio. Any
        // other plain text is shown as the bio.
        if (r.length() == 0 || r.equals("no") || r.contains("<")) return "";
        if (r.startsWith("{")) {
            try {
                return new JSONObject(r).optString("bio", "").trim();
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return r;
    }

    private void analiz_messages(String result) {
        if (result == null || result.trim().length() == 0) {
            show_empty();
            return;
        }
        // The new list is built completely before listmsg is touched, so a parse error midway
        // leaves the screen unchanged.
        List<ModelMassage> fresh = new ArrayList<>();
        try {
            String r = result.trim();
            JSONArray array;
            if (r.startsWith("[")) {
                array = new JSONArray(r);
            } else {
                JSONObject json = new JSONObject(r);
                if (json.has("error") || (json.has("success") && !json.optBoolean("success"))) {
                    show_empty();
                    return;
                }
                array = json.optJSONArray("messages");
                // An object without "messages" gives an empty list, which ends in show_empty.
                if (array == null) array = new JSONArray();
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String id = obj.optString("id", "");
                // first tries the alternative key names in order and takes the first key that is
                // present and not JSON null.
                String sender = first(obj, "senderId", "sender", "sender_id");
                String message = first(obj, "message", "massage");
                String time = first(obj, "msgTime", "msg_time", "time", "date");
                // seen falls back to "view", then to 0, which reads as not seen.
                int seen = obj.optInt("seen", obj.optInt("view", 0));
                String from = first(obj, "from");
                // usertxt holds the sender's readable name.
                fresh.add(new ModelMassage(id, sender, readable(message), time, seen, from, readable(sender)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that can't be read keeps what is on screen.
            if (listmsg.isEmpty()) show_empty();
            return;
        }

        // Any difference in count, larger or smaller, scrolls to the last message. A same-size
        // refresh, such as a changed seen flag, keeps the scroll position.
        boolean grew = fresh.size() != listmsg.size();
        listmsg.clear();
        listmsg.addAll(fresh);
        // Every row is rebound, because the whole list was replaced.
        adaptermsg.notifyDataSetChanged();
        if (listmsg.isEmpty()) {
            show_empty();
        } else {
            txtEmpty.setVisibility(View.GONE);
            recy.setVisibility(View.VISIBLE);
            if (grew) {
                recy.scrollToPosition(listmsg.size() - 1);
            }
        }
    }

    /**
     * The empty text appears only when nothing is listed. An error reply that arrives after
     * messages are shown hides the spinner but keeps them visible.
     */
    private void show_empty() {
        progress.setVisibility(View.GONE);
        if (listmsg.isEmpty()) {
            txtEmpty.setText("هنوز پیامی ارسال نشده است");
            txtEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: for {"sender":"x"} with keys senderId, sender, the result is "x". If no key is
     * present or all are null, the result is "".
     */
    private String first(JSONObject obj, String... keys) {
        for (String key : keys) {
            if (obj.has(key) && !obj.isNull(key)) {
                return obj.optString(key, "");
            }
        }
        return "";
    }

    /**
     * Decrypts a value that looks like AES Base64 (a multiple of 4 characters, at least one
     * block); anything that does not decrypt is shown as it is.
     */
    private String readable(String text) {
        if (text == null) return "";
        // Only text that could be Base64 of at least one block is tried: 24 or more characters, a
        // multiple of 4, and at most two trailing '='. A short word such as "hello" is returned
        // untouched.
        if (text.length() >= 24 && text.length() % 4 == 0 && text.matches("[A-Za-z0-9+/]+={0,2}")) {
            String dec = dc.decryettext(text);
            // A null result from decryption leaves the original text on screen.
            if (dec != null) return dec;
        }
        return text;
    }

    /**
     * Messages of the conversation: mine with chatitem_me (text, time, seen state), the other
     * side's with chatitem_other (avatar, name, text, time).
     */
    static class AdapterMassage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_ME = 1;
        private static final int TYPE_OTHER = 2;
        private final List<ModelMassage> list;
        /**
         * username is the encrypted stored name and userdc its decrypted form, the same two values
         * the activity holds.
         */
        private final String username, userdc;

        AdapterMassage(List<ModelMassage> list, String username, String userdc) {
            this.list = list;
            this.username = username;
            this.userdc = userdc;
        }

        static class MeHolder extends RecyclerView.ViewHolder {
            final ChatitemMeBinding binding;

            MeHolder(ChatitemMeBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        static class OtherHolder extends RecyclerView.ViewHolder {
            final ChatitemOtherBinding binding;

            OtherHolder(ChatitemOtherBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * The server's "from" ("me" / "other") decides when it is sent; otherwise the sender,
         * plain or encrypted, is compared with the current user.
         */
        private boolean is_mine(ModelMassage m) {
            if ("me".equals(m.getFrom())) return true;
            if ("other".equals(m.getFrom())) return false;
            String sender = m.getSenderId();
            // A message with no sender is drawn as the other side's.
            if (sender == null || sender.length() == 0) return false;
            // For example, a message without "from" whose senderId equals the stored encrypted
            // name counts as mine; so does one whose decrypted sender name equals userdc.
            return sender.equals(username) || sender.equals(userdc)
                    || (userdc != null && userdc.equals(m.getUsertxt()));
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is chosen per position, so each side's rows are recycled only among
            // themselves.
            return is_mine(list.get(position)) ? TYPE_ME : TYPE_OTHER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_ME) {
                return new MeHolder(ChatitemMeBinding.inflate(inflater, parent, false));
            }
            return new OtherHolder(ChatitemOtherBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ModelMassage m = list.get(position);
            if (holder instanceof MeHolder) {
                ChatitemMeBinding b = ((MeHolder) holder).binding;
                b.textmsage.setText(m.getMessage());
                b.textmore.setText(m.getMsgTime());
                // A seen value of 1 picks the first label; any other value picks the second.
                b.texteye.setText(m.getSeen() == 1 ? "دیده شد" : "ارسال شد");
            } else {
                ChatitemOtherBinding b = ((OtherHolder) holder).binding;
                b.textmsageOther.setText(m.getMessage());
                b.textmoreOther.setText(m.getMsgTime());
                // The other side's readable sender name is shown, and the same name builds the
                // avatar URL.
                b.texteyeother.setText(m.getUsertxt());
                Glide.with(b.getRoot().getContext())
                        .load("https://dl.app-backend.example/Android/imageuser/" + m.getUsertxt() + ".jpg")
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(b.profileImageOther);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
