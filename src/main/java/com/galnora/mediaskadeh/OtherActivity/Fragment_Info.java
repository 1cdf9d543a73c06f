/*
 * Shows a bottom sheet of contact and info actions, each button firing one Intent when tapped. Two
 * buttons open web pages through ACTION_VIEW. Another composes an email, another shares
 * promotional text, and both of those go through a system chooser. The last two open in-app
 * screens: a chat with a fixed contact and the privacy page. The only state kept is the view
 * binding.
 */
package com.galnora.mediaskadeh.OtherActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.Message.ChatPage;
import com.galnora.mediaskadeh.Profile.PrivacyApp;
import com.galnora.mediaskadeh.databinding.FragmentInfoBinding;

public class Fragment_Info extends BottomSheetDialogFragment {

    private FragmentInfoBinding binding;

    /**
     * Arguments are an empty Bundle, so every instance shows the same fixed links and texts.
     */
    public static Fragment_Info newInstance() {
        Fragment_Info fragment = new Fragment_Info();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentInfoBinding.inflate(inflater, container, false);

        // اینستاگرام
        binding.btnInstagram.setOnClickListener(v -> {
            // ACTION_VIEW with an https Uri lets whichever app handles that link open it, such as
            // the installed app or a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/example_user"));
            startActivity(intent);
        });

        // ایمیل
        binding.btnEmail.setOnClickListener(v -> {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to apps that handle email messages.
            emailIntent.setType("message/rfc822");
            // EXTRA_EMAIL expects an array of recipient addresses, even for a single recipient.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            // Wrapping the intent in createChooser shows the app picker on every tap instead of
            // reusing a default app.
            startActivity(Intent.createChooser(emailIntent, "\u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644"));
        });

        // اشتراک‌گذاری
        binding.btnShareApp.setOnClickListener(v -> {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared body is plain text made of several paragraphs joined with newlines, with
            // emoji written as surrogate pairs.
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "\ud83c\udfb5 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u062f\u06cc\u0627 \u06a9\u062f\u0647 \u0631\u0627 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646!\n\n" +
                            "\u062f\u0633\u062a\u0631\u0633\u06cc \u0633\u0631\u06cc\u0639 \u0628\u0647 \u0628\u0647\u062a\u0631\u06cc\u0646 \u0645\u0648\u0632\u06cc\u06a9\u200c\u0647\u0627\u060c \u0627\u0628\u0632\u0627\u0631\u0647\u0627\u06cc \u06a9\u0627\u0631\u0628\u0631\u062f\u06cc \u0648 \u06cc\u06a9 \u062a\u062c\u0631\u0628\u0647 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0631\u0648\u0627\u0646 \u0648 \u062d\u0631\u0641\u0647\u200c\u0627\u06cc.\n" +
                            "\u0627\u06af\u0631 \u0639\u0627\u0634\u0642 \u0645\u0648\u0633\u06cc\u0642\u06cc \u0647\u0633\u062a\u06cc\u060c \u0645\u062f\u06cc\u0627 \u06a9\u062f\u0647 \u0631\u0627 \u0627\u0632 \u062f\u0633\u062a \u0646\u062f\u0647.\n\n" +
                            "\uD83C\uDF10 \u0648\u0628\u200c\u0633\u0627\u06cc\u062a \u0631\u0633\u0645\u06cc:\nhttps://app-site.example\n\n" +
                            "\u2b07\ufe0f \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0632 \u0633\u0627\u06cc\u062a:\nhttps://app-site.example/app.html\n\n"
            );
            startActivity(Intent.createChooser(shareIntent, "\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc \u0628\u0631\u0646\u0627\u0645\u0647"));
        });
        binding.btnChatAdmin.setOnClickListener(v -> {
            // An explicit intent to ChatPage keeps the chat inside this app.
            Intent chat = new Intent(getContext(), ChatPage.class);
            // The "contact" extra names the conversation partner; it is always the same fixed
            // value here.
            chat.putExtra("contact", "admin_user");
            startActivity(chat);
        });
        binding.btnWebsite.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example"));
            startActivity(browserIntent);
        });
        binding.btnprivit.setOnClickListener(v -> {
            // PrivacyApp is an in-app screen started with no extras.
            Intent browserIntent = new Intent(getContext(), PrivacyApp.class);
            startActivity(browserIntent);
        });
        return binding.getRoot();
    }
}
