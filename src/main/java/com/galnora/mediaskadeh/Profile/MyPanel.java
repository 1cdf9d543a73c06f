/*
 * Shows the signed-in user's profile and chat list in a full-height bottom sheet, with a toolbar
 * menu for editing the profile. onCreateView registers the result launchers, then findview loads
 * stored credentials from the "Prefs" preferences and binds the chat adapter, and finally the chat
 * list is requested. Each menu item opens its own Dialog: image source, bio, phone verification,
 * user search or logout. All network work goes through Volley StringRequests whose callbacks
 * update binding views, the shared dl dialog and the preferences editor ed. The phone flow relies
 * on dialogphon having bound its views before sendbio's "sms" branch touches them.
 */
package com.galnora.mediaskadeh.Profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.Cryptography.Encrypt;
import com.galnora.mediaskadeh.MainActivity;
import com.galnora.mediaskadeh.Message.AdapterListChat;
import com.galnora.mediaskadeh.Message.Adapter_User;
import com.galnora.mediaskadeh.Message.ChatPage;
import com.galnora.mediaskadeh.Message.ModelChat;
import com.galnora.mediaskadeh.Message.Modeluser;
import com.galnora.mediaskadeh.Message.RecyclerViewItemClickListener;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.galnora.mediaskadeh.databinding.FragmentMyPanelBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom-sheet fragment whose state lives in plain fields filled by findview, so every method that
 * reads username, token_user, dc or adapterdl assumes onCreateView has already run.
 */
public class MyPanel extends BottomSheetDialogFragment {

    private FragmentMyPanelBinding binding;
    /**
     * Copies of the "Prefs" values read once in findview. They are not reread later, so a change
     * made elsewhere shows up here only when the view is recreated.
     */
    String token_user, username, usernametow, stutos, bio, phone;
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    /**
     * Holds whichever Dialog was opened last by dialogbio, dialogphon or dialogshowuser. Callbacks
     * that call dl.dismiss() close that most recent dialog, not a particular one.
     */
    Dialog dl;
    Encrypt en;
    Decrypt dc;
    private String userdc;
    /**
     * Views inside the phone dialog, assigned only in dialogphon. The "sms" branch of sendbio and
     * the timer in dialogphon read them, so they are null until that dialog has been built once.
     */
    private EditText editTextbio, otp1, otp2, otp3, otp4, editphone;
    private Button buttonagin, buttoncancel, buttoncod;
    private LinearLayout layoutcode;
    private TextView textViewphone, timertv;
    private ProgressBar progressBar3;
    private CountDownTimer countDownTimer;
    /**
     * Backing list for Adapter_User in the search dialog, cleared and refilled in place by
     * performSearch so the adapter keeps the same list reference.
     */
    private List<Modeluser> modeluser = new ArrayList<>();
    private Adapter_User adapteruser; // Adapter
    private String decnameserch;
    private ActivityResultLauncher<String> galleryLauncher;
    private ActivityResultLauncher<Intent> cameraLauncher;
    private ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Set to "camera" or "gallery" just before permission is requested, so the shared permission
     * callback knows which picker to open once access is granted.
     */
    private String pendingAction = ""; // برای ذخیره عملیات معلق
    /**
     * Backing list for adapterdl, refilled in place by analiz_list.
     */
    private List<ModelChat> listnewsdl = new ArrayList<>();
    private AdapterListChat adapterdl;
    /**
     * Given only to the Adapter_User built in dialogshowuser. When a user is clicked, dl therefore
     * still refers to that search dialog, and it is closed once ChatPage starts.
     */
    RecyclerViewItemClickListener itemClickListener = new RecyclerViewItemClickListener() {
        @Override
        public void onItemClick(String chatCode, String attr) {
            // باز کردن صفحه چت با مخاطب انتخاب شده
            Intent intent = new Intent(getContext(), ChatPage.class);
            // Only attr is forwarded to ChatPage, under the "contact" key. chatCode is not used
            // here.
            intent.putExtra("contact", attr);
            startActivity(intent);
            dl.dismiss();
        }


    };


    public MyPanel() {
        // Required empty public constructor
    }

    public static MyPanel newInstance() {
        return new MyPanel();
    }

    /**
     * Builds the panel. Launcher registration runs first because registerForActivityResult must be
     * called before the fragment reaches STARTED. Views are then inflated and filled, and the chat
     * list is requested last.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initImageLaunchers(); // Initialize launchers
        binding = FragmentMyPanelBinding.inflate(inflater,container,false);
        // Must follow the inflate, since findview writes into binding views. It must also come
        // before the sendbio call below, because the chat response uses adapterdl and dc, which
        // findview creates.
        findview();

        binding.toolbarProfile.setOnMenuItemClickListener(item -> {


            if (item.getItemId() == R.id.menu_profile_image) {
                dialogimageprofile();
            } else if (item.getItemId() == R.id.serchuser) {
               dialogshowuser();

            }
            else if (item.getItemId() == R.id.menu_phone) {
                    // phone comes from preferences with a default of "". An empty value opens the
                    // dialog, while any stored value longer than 10 characters, such as an
                    // 11-character number, only shows the toast.
                    if(phone.length()>10) {
                        Toast.makeText(getContext(), "شما قبلا شماره تماس خود را ثبت کرده اید.", Toast.LENGTH_SHORT).show();
                    }else {
                        dialogphon();
                    }

            } else if (item.getItemId() == R.id.menu_bio) {


                    dialogbio(binding.biotext.getText().toString());

            } else if (item.getItemId() == R.id.menu_logout) {
                quistionexit();

            }


            return true;
        });

        // Reuses sendbio with type "chat". The bio field is sent empty, and the response goes to
        // analiz_list.
        sendbio(username,token_user,"","https://app-backend.example/Androids/chat/list_chat.php","chat");
        return binding.getRoot();
    }

    /**
     * Creates the three launchers used by the profile-image flow. The gallery and camera launchers
     * both end in uploadImage, and the permission launcher reopens whichever picker pendingAction
     * names.
     */
    private void initImageLaunchers() {
        // گالری
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        try {
                            // Decodes the full-size image from the content URI. On an IOException
                            // only a toast is shown and nothing is uploaded.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                                    requireContext().getContentResolver(), uri);
                            uploadImage(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "خطا در بارگذاری تصویر", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // دوربین
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        // Because openCamera passes no EXTRA_OUTPUT, the camera app returns a
                        // small thumbnail Bitmap in the "data" extra rather than a file.
                        Bitmap imageBitmap = (Bitmap) result.getData().getExtras().get("data");
                        if (imageBitmap != null) {
                            uploadImage(imageBitmap);
                        }
                    }
                });

        // درخواست مجوز
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissions -> {
                    // Only one permission is requested per launch, so the other key is absent and
                    // getOrDefault yields false. For example, a camera request leaves
                    // storageGranted false, which is harmless because pendingAction is "camera".
                    boolean cameraGranted = permissions.getOrDefault(Manifest.permission.CAMERA, false);
                    // From Android 13 (TIRAMISU) on, image access is covered by READ_MEDIA_IMAGES
                    // instead of READ_EXTERNAL_STORAGE. This matches the permission chosen in
                    // dialogimageprofile.
                    boolean storageGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? permissions.getOrDefault(Manifest.permission.READ_MEDIA_IMAGES, false)
                            : permissions.getOrDefault(Manifest.permission.READ_EXTERNAL_STORAGE, false);

                    // A denial, or a grant that does not match pendingAction, falls through to the
                    // toast.
                    if (pendingAction.equals("camera") && cameraGranted) {
                        openCamera();
                    } else if (pendingAction.equals("gallery") && storageGranted) {
                        openGallery();
                    } else {
                        Toast.makeText(getContext(), "برای ادامه باید اجازه دسترسی بدهید", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraLauncher.launch(takePictureIntent);
    }

    private void openGallery() {
        galleryLauncher.launch("image/*");
    }

    /**
     * Reuses the generic R.layout.dialog for the image-source choice. The confirm button means
     * camera and the cancel button means gallery.
     */
    private void dialogimageprofile() {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog);

        // Find views in the custom layout
        TextView title = dialog.findViewById(R.id.dialog_title);
        ImageView icon = dialog.findViewById(R.id.dialog_icon);
        TextView message = dialog.findViewById(R.id.dialog_message);
        TextView confirm = dialog.findViewById(R.id.btn_confirm);
        TextView cancel = dialog.findViewById(R.id.btn_cancel);

        // Set custom content
        title.setText("انتخاب تصویر پروفایل");
        icon.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                android.R.drawable.ic_dialog_info));
        message.setText("تصویر خود را از طریق گزینه های زیر انتخاب کنید");
        confirm.setText("دوربین");
        cancel.setText("گالری");

        // Handle positive button click (Camera)
        confirm.setOnClickListener(v -> {
            pendingAction = "camera";
            // pendingAction is set before this check, so if the system prompt is shown, the
            // permission callback can still open the camera once access is granted.
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                permissionLauncher.launch(new String[]{Manifest.permission.CAMERA});
            }
            dialog.dismiss(); // Dismiss after handling
        });

        // Handle negative button click (Gallery)
        cancel.setOnClickListener(v -> {
            pendingAction = "gallery";
            // The gallery needs a different permission depending on the Android version, matching
            // the check in the permission callback.
            String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? Manifest.permission.READ_MEDIA_IMAGES
                    : Manifest.permission.READ_EXTERNAL_STORAGE;

            if (ContextCompat.checkSelfPermission(requireContext(), permission)
                    == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                permissionLauncher.launch(new String[]{permission});
            }
            dialog.dismiss(); // Dismiss after handling
        });

        dialog.show();
    }

    /**
     * Compresses the bitmap, encodes it as Base64 and posts it with the displayed username. The
     * avatar is hidden behind the progress bar until either callback restores it.
     */
    private void uploadImage(Bitmap imageBitmap) {
        binding.imguser.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(getContext(), "در حال آپلود...", Toast.LENGTH_SHORT).show();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 80. The encoded string is sent as the "image" form field.
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

        String urlupload = "https://dl.app-backend.example/Android/imageprofile.php";
        StringRequest requestupload = new StringRequest(Request.Method.POST, urlupload,
                response -> {
                    // The response body is ignored. On success, the avatar is reloaded from a path
                    // built from the displayed username, the same pattern findview uses.
                    String imageUrl = "https://dl.app-backend.example/Android/imageuser/" + binding.usernametxt.getText().toString() + ".jpg";
                    Glide.with(requireContext())
                            .load(imageUrl)
                            .into(binding.imguser);
                    Toast.makeText(getContext(), "تصویر بارگذاری شد ", Toast.LENGTH_SHORT).show();
                    binding.imguser.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                },
                error -> {
                    binding.imguser.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "خطا در آپلود: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // getParams runs when Volley builds the request body, so the username is read from
                // usernametxt at that moment.
                params.put("image", encodedImage);
                params.put("username", binding.usernametxt.getText().toString());
                return params;
            }
        };

        // Uses a newly created queue rather than the VolleySingleton queue used by sendbio and
        // sendcode.
        RequestQueue requeueupload = Volley.newRequestQueue(requireContext());
        requeueupload.add(requestupload);
    }


    /**
     * Opens the bio editor, prefilled with the current bio text, and saves through sendbio with
     * type "bio". Accepted input is 3 to 100 characters.
     */
    private void dialogbio(String txf) {
         dl = new Dialog(getContext());
        dl.setContentView(R.layout.dialog_bio);
        dl.setCancelable(true);
         editTextbio = dl.findViewById(R.id.editTextbio);
        Button bf = dl.findViewById(R.id.buttonagin);
        Button bc = dl.findViewById(R.id.buttoncancel);
        // A bio of one character or less is not copied into the field, so the editor opens empty.
        if(txf.length()>1){
            editTextbio.setText(""+txf);
        }
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dl.dismiss();
            }
        });
        bf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  // The upper limit is checked first. A 101-character bio is rejected here, while
                  // "hi" (2 characters) passes this check and is rejected by the next one.
                  if(editTextbio.getText().toString().length()>100) {
                      Toast.makeText(getContext(), "شما مجاز به استفاده از 100 کاراکتر می باشید", Toast.LENGTH_SHORT).show();
                      return;
                  }
                // The dialog closes before the request is sent. The bio text and stored value
                // change only if the server answers exactly "ok".
                if(editTextbio.getText().toString().length()>2) {
                    dl.dismiss();
                   sendbio(username,token_user,""+editTextbio.getText().toString(),"https://app-backend.example/Androids/user/my_bio.php","bio");

                }else{
                    Toast.makeText(getContext(), "متنی وارد نشده است؟!", Toast.LENGTH_SHORT).show();
                }
            }
        });

         dl.show();
    }

    /**
     * Confirms logout. On yes, it blanks the stored session keys and starts MainActivity.
     */
    private void quistionexit() {

        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog);

        // Find views in the custom layout
        TextView title = dialog.findViewById(R.id.dialog_title);
        ImageView icon = dialog.findViewById(R.id.dialog_icon);
        TextView message = dialog.findViewById(R.id.dialog_message);
        TextView confirm = dialog.findViewById(R.id.btn_confirm);
        TextView cancel = dialog.findViewById(R.id.btn_cancel);

        // Set custom content
        title.setText("خروج از حساب کاربری");
        icon.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                android.R.drawable.ic_dialog_info));
        message.setText("آیا قصد خروج از حساب کاربری خود را دارید؟");

        confirm.setText("بله، خارج می شوم");
        cancel.setText("انصراف");

        // Handle positive button click
        confirm.setOnClickListener(v -> {
            dialog.dismiss();  // Dismiss after handling
            // Keys are overwritten with "" rather than removed, so readers that default to "" see
            // the same value either way.
            ed.putString("username","");
            ed.putString("token_user","");
            ed.putString("saleapp","");
            ed.putString("Push","");
            ed.putString("AginLogin","");
            // commit writes synchronously, so the cleared values are already stored when
            // MainActivity starts on the next line.
            ed.commit();
            startActivity(new Intent(getContext(), MainActivity.class));
        });

        // Handle negative button click
        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Shared POST helper for three flows chosen by type: "bio" saves the bio, "sms" asks the
     * server to send a code to the phone number, and "chat" loads the chat list. The third
     * argument is always sent as the "bio" field, so for "sms" it carries the phone number and for
     * "chat" it is empty.
     */
    private void sendbio(String use,String token_user,String edittext, String url,String type){
        // Get a RequestQueue
        Context context = requireContext(); // Store the context
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                Log.d("getviewpost", response );
                // The bio is saved locally, both in the view and under "bio" in preferences, only
                // when the body is exactly "ok". Any other body shows a server-error toast.
                if (type.equals("bio")) {
                    if (response.equals("ok")) {
                        binding.biotext.setText("" + edittext);
                        Toast.makeText(getContext(), "اطلاعات با موفقیت ذخیره شد", Toast.LENGTH_SHORT).show();
                        ed.putString("bio", "" + edittext);
                        ed.apply();
                    } else {
                        Toast.makeText(getContext(), "خطا در سرور...", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (type.equals("sms")){
                    // Expects JSON with "status". When status is "ok", it also expects
                    // "sms_success" and "sms_message", and a missing key throws JSONException and
                    // ends in the parsing-error toast.
                    Log.d("getviewpost", response );
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        String status = jsonResponse.getString("status");

                        if (status.equals("ok")) {
                            // موفقیت: کاربر پیدا شده و پیامک ارسال شده
                            boolean smsSuccess = jsonResponse.getBoolean("sms_success");
                            String smsMessage = jsonResponse.getString("sms_message");

                            if (smsSuccess) {
                                // پیامک با موفقیت ارسال شده
                               Toast.makeText(context, "کد تایید ارسال شد", Toast.LENGTH_SHORT).show();
                                // Switches the phone dialog from number entry to code entry. These
                                // views exist only after dialogphon has run.
                                buttoncancel.setVisibility(View.GONE);
                                timertv.setVisibility(View.VISIBLE);
                                layoutcode.setVisibility(View.VISIBLE);
                                editphone.setVisibility(View.GONE);
                                buttoncod.setVisibility(View.VISIBLE);
                                progressBar3.setVisibility(View.GONE);

                            } else {
                                // پیامک ارسال نشده، اما کاربر پیدا شده
                               Toast.makeText(context, "خطا در ارسال پیامک: " + smsMessage, Toast.LENGTH_LONG).show();
                            }

                        } else if (status.equals("user_not_found")) {
                            // کاربر پیدا نشد
                            Toast.makeText(context, "کاربر یافت نشد", Toast.LENGTH_SHORT).show();
                            // For "user_not_found" and any unknown status, the phone dialog is
                            // closed, while the timer started in dialogphon keeps running.
                            dl.dismiss();

                        } else {
                            // پاسخ نامعتبر از سرور
                            Toast.makeText(context, "پاسخ نامعتبر از سرور", Toast.LENGTH_SHORT).show();
                            dl.dismiss();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "خطا در پردازش پاسخ سرور", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(type.equals("chat")){
                    // Any type other than the three handled ones is logged and otherwise ignored.
                    analiz_list(response);
                }

        }, error -> {
            // Handle errors
            Log.e("getviewpost", "Volley error", error);
        }) {
            @Override
            protected Map<String, String> getParams() {

                // The same three keys are always sent, whatever the type. Only the "bio" value
                // changes meaning between flows.
                Map<String, String> params = new HashMap<>();
                params.put("username", use);
                params.put("token", token_user);
                params.put("bio", edittext);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8"; // Ensure UTF-8 encoding
            }
        };
        // Disable caching and set timeout
        stringRequest.setShouldCache(false);
        // 15-second timeout with 0 retries, so a slow server produces a single failure that is
        // only logged.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000, //  15 seconds
                0,
                1.0f));
        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }
    /**
     * Rebuilds the chat list from the server's JSON. Every empty or failed case shows textView3
     * and the RecyclerView, and hides the progress indicator.
     */
    private void analiz_list(String response) {
        Log.d("listchat", response);
        // The list is cleared and the adapter notified before parsing, so a failed or empty
        // response leaves no stale chats on screen.
        listnewsdl.clear(); // Clear the list
        adapterdl.notifyDataSetChanged(); // Notify the adapter
        binding.textView3.setVisibility(View.GONE);

        // Bodies shorter than 5 characters count as empty. For example, "[]" or "null" shows the
        // empty-state text without being parsed.
        if (response == null || response.length() < 5) {
            binding.progress.setVisibility(View.GONE);
            binding.recy.setVisibility(View.VISIBLE);
            binding.textView3.setVisibility(View.VISIBLE);
            return;
        }

        try {
            JSONObject jsons = new JSONObject(response);
            if (jsons.has("error")) {
                binding.progress.setVisibility(View.GONE);
                binding.recy.setVisibility(View.VISIBLE);
                binding.textView3.setVisibility(View.VISIBLE);
                return;
            }
            // The object must carry "success": true. If it is missing, false or an "error" key is
            // present, the empty state is shown and nothing is parsed.
            if (!jsons.has("success") || !jsons.getBoolean("success")) {
                binding.progress.setVisibility(View.GONE);
                binding.recy.setVisibility(View.VISIBLE);
                binding.textView3.setVisibility(View.VISIBLE);
                return;
            }

            if (jsons.has("chats")) {
                // A "chats" key holding an empty array also leads to the empty state.
                JSONArray chatsArray = jsons.getJSONArray("chats");

                // چک کن آرایه خالی است یا نه
                if (chatsArray.length() == 0) {
                    binding.progress.setVisibility(View.GONE);
                    binding.recy.setVisibility(View.VISIBLE);
                    binding.textView3.setVisibility(View.VISIBLE);
                    return;
                }

                for (int i = 0; i < chatsArray.length(); i++) {
                    JSONObject obj = chatsArray.getJSONObject(i);

                    String codchat = obj.optString("codchat", "");
                    String partner = obj.optString("partner", "");
                    String lastMsg = obj.optString("last_msg", "");
                    String lastFrom = obj.optString("last_from", "");
                    String lastTime = obj.optString("last_time", "");
                    int lastSeen = obj.optInt("last_seen", 0);

                    // dc.decryettext is applied only when last_msg contains "=", and then to both
                    // last_msg and partner. For example, a last_msg of "abc=" sends both fields
                    // through it, while "hello" leaves both as received. If it throws, the values
                    // passed so far are kept and the row is still added.
                    if (lastMsg.contains("=")) {
                        try {
                            lastMsg = dc.decryettext(lastMsg);
                            partner = dc.decryettext(partner);
                        } catch (Exception e) {
                            Log.e("decrypt", "Error decrypting message: " + e.getMessage());
                        }
                    }

                    listnewsdl.add(new ModelChat(codchat, partner, lastMsg, lastFrom, lastTime, lastSeen));
                }
            } else {
                // نه چتی هست، نه خطایی
                binding.progress.setVisibility(View.GONE);
                binding.recy.setVisibility(View.VISIBLE);
                binding.textView3.setVisibility(View.VISIBLE);
                return;
            }

        } catch (JSONException e) {
            // A parse failure partway through keeps the rows already added. Execution then falls
            // through to the lines below, so those rows are still displayed, together with the
            // empty-state text.
            e.printStackTrace();
            binding.textView3.setVisibility(View.VISIBLE);
        }

        // Reached only after a successful loop or a JSONException. The single notify then shows
        // every row added.
        binding.recy.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
        adapterdl.notifyDataSetChanged(); // Notify the adapter
    }

    /**
     * Loads the stored session values, creates dc and en, fills the name and bio views, binds
     * adapterdl to the chat RecyclerView and loads the avatar. Both analiz_list and performSearch
     * depend on the objects created here.
     */
    private void findview() {
        sh = getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed = sh.edit();
        username = sh.getString("username", "");
        usernametow = sh.getString("usernametow", "");
        token_user = sh.getString("token_user", "");
        stutos = sh.getString("stutos", "");
        bio = sh.getString("bio", "");
        phone = sh.getString("phone", "");
        dc = new Decrypt();
        en = new Encrypt();

        // The stored username is shown only after passing through dc.decryettext. The raw stored
        // value is still what gets sent to the server and given to AdapterListChat.
        userdc=dc.decryettext(username);
        binding.usernametxt.setText(""+userdc);
        binding.biotext.setText(""+bio);
        adapterdl = new AdapterListChat(listnewsdl, getContext(),username);
        binding.recy.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recy.setAdapter(adapterdl);

        // The avatar path uses the displayed name, not the stored one, matching the path
        // uploadImage reloads after an upload.
        String imageUrl = "https://dl.app-backend.example/Android/imageuser/" + binding.usernametxt.getText().toString() + ".jpg";
        Glide.with(requireContext())
                .load(imageUrl)
                .into(binding.imguser);
    }
    /**
     * Builds the full-screen phone dialog and keeps its views in fields for sendbio's "sms"
     * branch. First buttonagin requests a code and starts a 90-second timer; then buttoncod
     * submits the number plus the four OTP digits through sendcode.
     */
    private void dialogphon() {
         dl = new Dialog(getContext());
        dl.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dl.setContentView(R.layout.dialog_phone);
        dl.setCancelable(true);
        // تنظیم اندازه دیالوگ به اندازه صفحه
        if (dl.getWindow() != null) {
            dl.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        editphone = dl.findViewById(R.id.editphone);
        buttonagin = dl.findViewById(R.id.buttonagin);
        buttoncancel = dl.findViewById(R.id.buttoncancel);
        buttoncod = dl.findViewById(R.id.buttoncod);
        layoutcode = dl.findViewById(R.id.layoutcode);
        textViewphone = dl.findViewById(R.id.textViewphone);
        timertv=dl.findViewById(R.id.timertv);
        progressBar3=dl.findViewById(R.id.progressBar3);
        // The OTP fields are chained forward here and back in setOtpTextWatcher. otp4 gets no next
        // field, so focus stays there after the last digit.
        otp1 = dl.findViewById(R.id.otp_edit_text_1);
        otp2 = dl.findViewById(R.id.otp_edit_text_2);
        otp3 = dl.findViewById(R.id.otp_edit_text_3);
        otp4 = dl.findViewById(R.id.otp_edit_text_4);

        // فعال کردن حرکت خودکار بین فیلدها
        setOtpTextWatcher(otp1, otp2);
        setOtpTextWatcher(otp2, otp3);
        setOtpTextWatcher(otp3, otp4);
        setOtpTextWatcher(otp4, null);
        buttoncancel.setOnClickListener(v -> {

            dl.dismiss();
        });
        buttoncod.setOnClickListener(v -> {
            // The number must be exactly 11 characters. No other format check is made here.
            if(editphone.getText().toString().length()==11){
                // The code is the four OTP fields concatenated in order. Empty fields contribute
                // nothing, so a partly filled code is sent shorter than 4 characters.
                sendcode(username,token_user,editphone.getText().toString(),"https://app-backend.example/Androids/sms/sendcode.php",""+otp1.getText().toString()+otp2.getText().toString()+otp3.getText().toString()+otp4.getText().toString());
            }else {
                Toast.makeText(getContext(), "فرمت شماره تماس وارد شده اشتباه است", Toast.LENGTH_SHORT).show();
            }
        });
        buttonagin.setOnClickListener(view -> {
            if(editphone.getText().toString().length()==11){
                // The code request goes through sendbio with type "sms", passing the phone number
                // in the bio slot. The UI then switches to waiting, whatever the response turns
                // out to be.
                sendbio(username,token_user,""+editphone.getText().toString(),"https://app-backend.example/Androids/sms/sendsms.php","sms");
                progressBar3.setVisibility(View.VISIBLE);
                buttonagin.setVisibility(View.GONE);
                textViewphone.setText("کد از طریق پیامک برای شماره "+editphone.getText().toString()+ " ارسال خواهد شد. ");
             // Counts down 90 seconds in 1-second ticks. When it ends, the dialog closes, so a
             // code must be submitted within that window.
             countDownTimer = new CountDownTimer(90000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining whole seconds into minutes and seconds. For
                        // example, 75000 ms gives 75 s, shown as "01:15".
                        String timeString = String.format("%02d:%02d",
                                (int) (millisUntilFinished / 1000) / 60,
                                (int) (millisUntilFinished / 1000) % 60);

                        timertv.setText(timeString);
                    }

                    public void onFinish() {
                        timertv.setText("00:00");
                        dl.dismiss(); // بستن دیالوگ هنگامی که شمارش معکوس تمام می‌شود
                    }
                }.start();
            }else {
                Toast.makeText(getContext(), "فرمت شماره تماس وارد شده اشتباه است", Toast.LENGTH_SHORT).show();
            }
        });

        dl.show();
    }
    /**
     * Submits the phone number, after it is passed through encrypttext, together with the entered
     * code. The JSON "status" is then mapped to a toast, and only "ok" stops the timer and closes
     * the dialog.
     */
    private void sendcode(String use,String token_user,String phone, String url,String code){
       Encrypt encrypt= new Encrypt();
       String edphones= encrypt.encrypttext(phone);
        // Get a RequestQueue
        Context context = requireContext(); // Store the context
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.d("responsebio", response);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        String status = jsonResponse.getString("status");

                        // countDownTimer is set when buttonagin starts it, which is the step that
                        // makes the code entry views visible.
                        if (status.equals("ok")) {
                            countDownTimer.cancel();
                            dl.dismiss();
                            Toast.makeText(context, "شماره تماس ثبت شد", Toast.LENGTH_SHORT).show();
                            // شماره با موفقیت ثبت شد
                        } else if (status.equals("phone_exists")) {
                            Toast.makeText(context, "این شماره قبلاً ثبت شده است", Toast.LENGTH_SHORT).show();
                            // شماره قبلاً ثبت شده
                        } else if (status.equals("wrong_code")) {
                            Toast.makeText(context, "کد وارد شده اشتباه است", Toast.LENGTH_SHORT).show();
                            // کد تایید اشتباه است
                        } else if (status.equals("expired")) {
                            Toast.makeText(context, "زمان کد تایید به پایان رسیده", Toast.LENGTH_SHORT).show();
                            // کد منقضی شده است
                        } else if (status.equals("user_not_found")) {
                            Toast.makeText(context, "قبلا شماره تماس ثبت شده است", Toast.LENGTH_SHORT).show();
                            // کاربر یافت نشده است
                        } else if (status.equals("no")) {
                            Toast.makeText(context, "خطا در ثبت شماره تماس", Toast.LENGTH_SHORT).show();
                            // خطا در ثبت شماره
                        } else {
                            Toast.makeText(context, "خطای ناشناخته", Toast.LENGTH_SHORT).show();
                            // پاسخ ناشناخته
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "خطا در پردازش پاسخ سرور", Toast.LENGTH_SHORT).show();
                        // خطا در پارس پاسخ JSON
                    }

                }, error -> {
            // Handle errors
            Log.e("getviewpost", "Volley error", error);
            Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", use);
                params.put("token", token_user);
                params.put("phone", edphones);
                params.put("code", code);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        // Disable caching and set timeout
        stringRequest.setShouldCache(false);
        // 5-second timeout with one retry and a backoff multiplier of 1.0, unlike sendbio's single
        // 15-second attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));

        // Add the request to the RequestQueue
        queue.add(stringRequest);
    }
    /**
     * Gives an OTP field two behaviours: typing one character moves focus to nextField, and
     * pressing delete in an already empty field moves focus back to the previous field. The
     * previous field is found by comparing against the otp fields rather than being passed in.
     */
    private void setOtpTextWatcher(EditText currentField, EditText nextField) {
        currentField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus moves forward only when the field holds exactly one character. Pasting two
                // characters at once leaves focus where it is.
                if (s.length() == 1 && nextField != null) {
                    nextField.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        currentField.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Moves back only when the field is already empty, so the first delete clears the
                // digit and a second delete changes fields.
                if (keyCode == KeyEvent.KEYCODE_DEL && currentField.getText().toString().isEmpty()) {
                    // برگشت به فیلد قبلی در صورت پاک کردن
                    if (currentField == otp2) otp1.requestFocus();
                    if (currentField == otp3) otp2.requestFocus();
                    if (currentField == otp4) otp3.requestFocus();
                }
            }
            // Returning false leaves the key event unconsumed, so the normal delete handling still
            // runs.
            return false;
        });
    }

    /**
     * Forces the bottom sheet open to full screen once its dialog exists, which is why this runs
     * in onStart rather than onCreateView.
     */
    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                // MATCH_PARENT height, expanded state, skipCollapsed and a peek height equal to
                // the screen height together keep the sheet from stopping half open.
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true); // جلوگیری از حالت نیمه باز
                behavior.setPeekHeight(screenHeight); // تنظیم ارتفاع به تمام صفحه
            }
        }
    }

    /**
     * Opens the user search dialog. It first lists users by sending "*", then sends a new search
     * from the SearchView for each query longer than 3 trimmed characters. Every response goes to
     * performSearch, and clicking a user opens ChatPage through itemClickListener.
     */
    private void dialogshowuser() {

        dl = new Dialog(getContext());
        dl.setContentView(R.layout.dialoglistuser);
        // تنظیم اندازه پنجره
        Window window = dl.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        RecyclerView recyclerView = dl.findViewById(R.id.recy);
        SearchView search=dl.findViewById(R.id.search_view);
        // A new Adapter_User is made each time the dialog opens, but it shares the modeluser list,
        // so results left from an earlier search are still in it until the first response clears
        // them.
        adapteruser = new Adapter_User(modeluser, getContext(),itemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // استفاده از Grid Layout برای نمایش به صورت شبکه‌ای
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapteruser);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Queries of 3 trimmed characters or fewer are ignored. For example, "ali" is
                // skipped and "alia" is sent, after passing through en.encrypttext.
                if (newText == null  || newText.trim().length() <= 3) {
                    return true; // نادیده گرفتن متن‌های کوتاه
                }
                String New = en.encrypttext(newText.trim());
                getuser_serch(New);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The same rule as on submit, so a search is sent on every keystroke once the
                // trimmed text exceeds 3 characters. Returning false here lets the SearchView keep
                // its default handling.
                if (newText == null || newText.trim().length() <= 3) {
                    return false; // نادیده گرفتن متن‌های کوتاه
                }
                String New = en.encrypttext(newText.trim());
                getuser_serch(New);
                return false;
            }
        });

        dl.show();
        dl.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RequestQueue rq= Volley.newRequestQueue(getContext());
        // The search endpoint comes from the R.string.serchuser resource. This first request uses
        // a newly created queue, unlike getuser_serch.
        StringRequest rs=new StringRequest(Request.Method.POST, getResources().getString(R.string.serchuser), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("responseartist1",response);
                performSearch(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            public Map<String, String> getParams() {
                Map<String,String> map=new HashMap<>();
                // "*" is sent as the user filter for the initial listing shown before any typing.
                map.put("user","*");
                return map;
            }
        };
        rq.add(rs);

    }
    /**
     * Posts one search term, already passed through en.encrypttext by the caller, to the same
     * endpoint as the initial listing. The result goes to performSearch, and errors are only
     * logged.
     */
    private void getuser_serch(String newText) {
        Log.d("responseartist1",newText);


        // Get the request queue
        RequestQueue rq= VolleySingleton.getInstance(getContext()).getRequestQueue();
        // Create a string request with filter
        StringRequest rs=new StringRequest(Request.Method.POST, getResources().getString(R.string.serchuser), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("responseartist1",response);
                performSearch(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("responseartist1", "Error: " + error.getMessage());
            }
        }){
            @Override
            public Map<String, String> getParams() {
                Map<String,String> map=new HashMap<>();
                // The term is sent unchanged under the same "user" key that the initial listing
                // uses for "*".
                map.put("user",newText);
                return map;
            }
        };

        rq.add(rs);





    }


    /**
     * Replaces the search results with the users in the response. The response must be a JSON
     * array of objects, each with "id" and "Username".
     */
    private void performSearch(String response) {
        Log.d("responseartist2",response);
        // Cleared before parsing, so a null or malformed response leaves the grid empty.
        modeluser.clear();
        adapteruser.notifyDataSetChanged();
        if (response !=null) {
            try {
                JSONArray  array=new JSONArray(response);
                for (int i = 0; i <array.length(); i++) {
                    JSONObject jsonObject =array.getJSONObject(i);
                    String id=jsonObject.getString("id");
                    String username=jsonObject.getString("Username");
                    // The model gets both the value returned by dc.decryettext for display and the
                    // raw "Username" as received. decnameserch is overwritten on every row, so it
                    // holds only the last row's name.
                    decnameserch=dc.decryettext(username);
                    modeluser.add(new Modeluser(id,decnameserch,username));
                }
            } catch (JSONException jsonException) {
                // A missing key or bad element ends the loop there. Rows parsed before it stay in
                // the list and are shown by the notify below.
                jsonException.printStackTrace();
            }
            adapteruser.notifyDataSetChanged();
        }

    }
}
