/*
 * Drives the postcard tab of MenuApp end to end through Robolectric, with every request answered
 * by the Backend class rule. The helpers do what a user would do: they register through the real
 * Register screen, seed cards straight on the server, open the fourth tab, and answer the gallery
 * picker and the note dialog. Almost every helper idles the main looper after it acts, so that
 * posted fragment commits and dialog shows have run before the next lookup. The first test walks
 * one card through creation, edit, viewing, sharing and deletion. The other two check who may send
 * a card and how stored colours are read back and cycled.
 */
package com.galnora.mediaskadeh.Postal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.Profile.Register;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.StartupTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Musical postcards, from MenuApp's fourth tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PostalTest {

    /**
     * As a ClassRule it is applied once around all tests of the class, not around each test.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * pick decodes this with Base64.DEFAULT and writes it to a temporary .png, so the picker
     * result points at a real file that the fragment can open.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** Registers name through the app's own Register screen; a non-null end gives it a subscription. */
    private static void register(String name, String end) throws Exception {
        // setup takes the activity through create, start and resume, so its views exist before the
        // fields are filled.
        Register screen = Robolectric.buildActivity(Register.class).setup().get();
        ((EditText) screen.findViewById(R.id.edituser)).setText(name);
        ((EditText) screen.findViewById(R.id.password)).setText("secret77");
        ((EditText) screen.findViewById(R.id.repassword)).setText("secret77");
        screen.findViewById(R.id.buttonload).performClick();
        // Register starting another activity marks success; AccountTest sees it restart
        // MainActivity. Waiting for it keeps callers from going on before the account exists and
        // the login is stored.
        Backend.waitFor(() -> shadowOf(screen).getNextStartedActivity() != null);
        // With a null end the user gets no subscription, which the second test relies on. The "ok"
        // check fails the test at once if Backend rejects the call.
        if (end != null) {
            assertEquals("ok", Backend.post("https://postcards.example/__test__/subscription", "user", name, "end", end));
        }
    }

    /** The test's own card for user, stored by the stand-in as sendpostal stores the app's. */
    private static void seed(String user, String subTxt, String subBg, String bodyTxt) throws Exception {
        // This request goes straight to the server, bypassing the app, so the card exists before
        // the tab loads. Its subject is always the same fixed string that the tests wait for
        // through firstSubject; only the three colours vary. The reply is not checked.
        Backend.post("https://postcards.example/Androids/postall/sendpostal.php", "username", user,
                "imgback", "https://dl.postcards.example/Android/postaluploads/b.png",
                "imgheder", "https://dl.postcards.example/Android/postaluploads/h.png", "sub", "نوروز",
                "subtxt", subTxt, "subbg", subBg, "body", "سال نو مبارک", "bodytxt", bodyTxt, "bodybg", "#00000000",
                "music", "", "id", "0");
    }

    /** Opens the postcards tab of MenuApp and waits for its list. */
    private static TabPostal openTab(MenuApp menu) throws Exception {
        ((TabLayout) menu.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Idling runs the posted fragment work, so the tab's fragment is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so the
        // fourth page is found as "f3".
        TabPostal tab = (TabPostal) menu.getSupportFragmentManager().findFragmentByTag("f3");
        // The method returns only once tab.dl no longer shows, so callers can read the list
        // without waiting again.
        Backend.waitFor(() -> !tab.dl.isShowing());
        return tab;
    }

    private static RecyclerView list(TabPostal tab) {
        return tab.getView().findViewById(R.id.rvPostals);
    }

    /** The subject shown on the first card of the list, or "" while there is none. */
    private static String firstSubject(TabPostal tab) {
        // getChildAt gives null until the RecyclerView has laid out a row. Returning "" in that
        // case lets waitFor predicates compare strings without a null check.
        View first = list(tab).getChildAt(0);
        return first == null ? "" : ((TextView) first.findViewById(R.id.txtSub)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // Idling after every click runs whatever the click posted, such as dialog shows and
        // fragment commits, before the caller looks for the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FragmentAddPostal sheet(TabPostal tab) {
        // The sheet arrives through a fragment transaction, and idling first lets that transaction
        // commit so that the "addpostall" lookup can find it.
        shadowOf(Looper.getMainLooper()).idle();
        return (FragmentAddPostal) tab.getChildFragmentManager().findFragmentByTag("addpostall");
    }

    /** Answers the gallery picker that the fragment started with a PNG file. */
    private static void pick(Activity host) throws Exception {
        // The fragment's request goes out through its host activity, so the host's shadow holds
        // it. The action check fails fast if something other than the gallery was opened.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        File image = File.createTempFile("card", ".png");
        Files.write(image.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        // This replays an answer to the same intent with RESULT_OK and a file Uri, which reaches
        // the requesting fragment as the picked image.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the note dialog and taps each colour button the given number of times. */
    private static void note(FragmentAddPostal add, String subject, String body, int taps) {
        // Tapping selettext opens the note dialog. getLatestDialog finds that dialog because click
        // has already idled the looper.
        click(add.getView().findViewById(R.id.selettext));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etsubject)).setText(subject);
        ((EditText) dialog.findViewById(R.id.etbody)).setText(body);
        // Each pass taps the subject text colour button and the subject background button once.
        // With taps 0 both colours stay as they were; the body colour is never tapped here.
        for (int i = 0; i < taps; i++) {
            click(dialog.findViewById(R.id.btnsubjecttextcolor));
            click(dialog.findViewById(R.id.btnsubjectbgcolor));
        }
        // Submit carries the subject, the body and the colours from the dialog onto the sheet.
        click(dialog.findViewById(R.id.btnsubmit));
    }

    @Test
    public void subscriberCreatesEditsSharesAndDeletesACard() throws Exception {
        // A subscription end date is given because a user without one is refused the send button,
        // as the second test shows.
        register("nazanin", "1499/12/29");
        MenuApp menu = StartupTest.launch();
        TabPostal tab = openTab(menu);
        // A freshly registered user starts with no cards.
        assertEquals(0, list(tab).getAdapter().getItemCount());

        click(tab.getView().findViewById(R.id.imgCreateCard));
        FragmentAddPostal add = sheet(tab);
        // A save before both images are picked is refused; the card stays editable, music and all.
        click(add.getView().findViewById(R.id.seletsave));
        assertEquals("لطفاً هر دو تصویر را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        // Picking the background first asks for READ_MEDIA_IMAGES instead of opening the gallery.
        click(add.getView().findViewById(R.id.seletbackgrand));
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request but gives no answer. grantPermissions only
        // changes its permission state, so the result is delivered by hand with the app's own
        // request code; only after that does the gallery open.
        shadowOf(menu).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        menu.onRequestPermissionsResult(shadowOf(menu).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        pick(menu);
        // The permission is already held, so the header image opens the gallery directly.
        click(add.getView().findViewById(R.id.seletimage));
        pick(menu);
        // Three taps per colour button; the edit step below expects this to give blue text on a
        // red background.
        note(add, "تولدت مبارک", "سال خوبی داشته باشی", 3);

        click(add.getView().findViewById(R.id.seletmusic));
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.etSearch)).setText("باران");
        // Results come from Backend and arrive later, hence the wait for rows.
        click(search.findViewById(R.id.btnSearch));
        RecyclerView tracks = search.findViewById(R.id.rvMusic);
        Backend.waitFor(() -> tracks.getChildCount() > 0);
        assertEquals("باران پاییزی", ((TextView) tracks.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        // Choosing a track starts playback, which the sheet shows by switching its button to the
        // pause icon.
        click(tracks.getChildAt(0));
        ImageView playPause = add.getView().findViewById(R.id.btnPlayPause);
        assertEquals(R.drawable.ic_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        click(add.getView().findViewById(R.id.seletsave));
        // The expected text must match exactly, trailing space included.
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null
                && "عملیات با موفقیت انجام شد ".equals(ShadowToast.getTextOfLatestToast()));
        // The tab reloads its list after the save, so the new card comes first.
        Backend.waitFor(() -> "تولدت مبارک".equals(firstSubject(tab)));

        click(list(tab).getChildAt(0).findViewById(R.id.btnEdit));
        FragmentAddPostal edit = sheet(tab);
        TextView subject = edit.getView().findViewById(R.id.textsub);
        // The edit sheet fills in from the stored card later; an empty subject means the card has
        // not arrived yet.
        Backend.waitFor(() -> subject.getText().length() > 0);
        // Three taps in note saved the card with 0xFF0000FF text on a 0xFFFF0000 background, and
        // both values must come back from the server onto the sheet.
        assertEquals(0xFF0000FF, subject.getCurrentTextColor());
        assertEquals(0xFFFF0000, ((ColorDrawable) subject.getBackground()).getColor());
        // Clearing the toasts makes the next wait see this save's toast, not the one left over
        // from creation.
        ShadowToast.reset();
        // With taps 0 only the words change, so the colours read above are saved again unchanged.
        note(edit, "تولدت مبارک دوست من", "سال خوبی داشته باشی", 0);
        click(edit.getView().findViewById(R.id.seletsave));
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        Backend.waitFor(() -> "تولدت مبارک دوست من".equals(firstSubject(tab)));

        click(list(tab).getChildAt(0).findViewById(R.id.btneye));
        Intent eye = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, eye.getAction());
        // The view action opens the card's page by its token. Fetching that page from Backend
        // shows that it carries the edited subject and that the track chosen before the edit
        // survived it.
        assertTrue(eye.getDataString().startsWith("https://postcards.example/cartpostal.php?token="));
        String page = Backend.post(eye.getDataString());
        assertTrue(page.contains("تولدت مبارک دوست من") && page.contains("track1-128.mp3"));
        click(list(tab).getChildAt(0).findViewById(R.id.btnsend));
        // Send starts a chooser. The real share intent sits inside it under EXTRA_INTENT, and that
        // intent's text carries the same card link.
        Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("cartpostal.php?token=SaL"));

        click(list(tab).getChildAt(0).findViewById(R.id.btnDelete));
        // Delete asks for confirmation first. Only btn_confirm removes the card, after which the
        // list reloads empty.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Backend.waitFor(() -> list(tab).getAdapter().getItemCount() == 0);
    }

    @Test
    public void sendIsRefusedToAGuestAndToAUserWithoutASubscription() throws Exception {
        // Without a prior register call, launch leaves a guest whose generated name is stored in
        // usernametow.
        MenuApp menu = StartupTest.launch();
        // Seeding a card under the guest's own name gives the guest a send button to press.
        seed(menu.getSharedPreferences("Prefs", 0).getString("usernametow", ""), "#FFFFFF", "#00000000", "#FFFFFF");
        TabPostal tab = openTab(menu);
        Backend.waitFor(() -> "نوروز".equals(firstSubject(tab)));
        click(list(tab).getChildAt(0).findViewById(R.id.btnsend));
        assertEquals("لطفاً ابتدا ثبت نام کنید یا وارد شوید", ShadowToast.getTextOfLatestToast());
        // A refusal starts no activity, so no chooser appears.
        assertNull(shadowOf(menu).getNextStartedActivity());

        register("kaveh_r", null);
        // This user has an account but no subscription, because register got a null end.
        seed("kaveh_r", "#FFFFFF", "#00000000", "#FFFFFF");
        // The second launch starts from the login that Register just stored.
        MenuApp member = StartupTest.launch();
        TabPostal own = openTab(member);
        Backend.waitFor(() -> "نوروز".equals(firstSubject(own)));
        click(list(own).getChildAt(0).findViewById(R.id.btnsend));
        // A registered user without a subscription gets a different refusal from the guest's.
        assertEquals("لطفاً اشتراک خریداری کنید", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(member).getNextStartedActivity());
    }

    @Test
    public void storedColoursAreParsedAndTheDialogCyclesOnFromThem() throws Exception {
        MenuApp menu = StartupTest.launch();
        // The text colour is seeded without alpha as "#ffff00", the subject background with alpha
        // 0x80 as "#80FF0000", and the body text as "#123456".
        seed(menu.getSharedPreferences("Prefs", 0).getString("usernametow", ""), "#ffff00", "#80FF0000", "#123456");
        TabPostal tab = openTab(menu);
        Backend.waitFor(() -> "نوروز".equals(firstSubject(tab)));
        click(list(tab).getChildAt(0).findViewById(R.id.btnEdit));
        FragmentAddPostal edit = sheet(tab);
        TextView subject = edit.getView().findViewById(R.id.textsub);
        TextView body = edit.getView().findViewById(R.id.textmsg);
        Backend.waitFor(() -> subject.getText().length() > 0);
        // Six-digit values come back opaque, as with 0xFFFFFF00, while the eight-digit value keeps
        // its alpha as 0x80FF0000.
        assertEquals(0xFFFFFF00, subject.getCurrentTextColor());
        assertEquals(0x80FF0000, ((ColorDrawable) subject.getBackground()).getColor());
        assertEquals(0xFF123456, body.getCurrentTextColor());

        click(edit.getView().findViewById(R.id.selettext));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Per the assertions below, one tap moves the subject text on from yellow to white and the
        // body text from the seeded 0xFF123456 to yellow. The cycle therefore carries on from the
        // stored colour.
        click(dialog.findViewById(R.id.btnsubjecttextcolor));
        click(dialog.findViewById(R.id.btnbodytextcolor));
        click(dialog.findViewById(R.id.btnsubmit));
        assertEquals(0xFFFFFFFF, subject.getCurrentTextColor());
        assertEquals(0xFFFFFF00, body.getCurrentTextColor());
    }
}
