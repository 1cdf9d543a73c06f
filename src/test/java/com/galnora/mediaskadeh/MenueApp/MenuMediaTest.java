/*
 * Exercises the older MenuMedia app under Robolectric against the test backend. open runs the
 * splash to fill the shared-preference caches and builds MenuMedia, tab and shown switch to and
 * read the bottom navigation's fragment, and served and listServed read backend pages directly.
 * The tests cover the home rows and a track played through MyMusicService, uploading, editing and
 * deleting posts, a series episode, a postcard, files already on the device, chats and records,
 * and profile edits with a phone code. Each screen is built by hand from the intent the previous
 * step started, since Robolectric only records started activities.
 */
package com.galnora.mediaskadeh.MenueApp;

import static com.galnora.mediaskadeh.MusicVedio.MusicVideoTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;
import androidx.viewpager2.widget.ViewPager2;
import com.galnora.mediaskadeh.CartPostall.ListCartpostall;
import com.galnora.mediaskadeh.CartPostall.NewCart;
import com.galnora.mediaskadeh.Message.ChatPage;
import com.galnora.mediaskadeh.Message.ChatTest;
import com.galnora.mediaskadeh.Message.MassegeApp;
import com.galnora.mediaskadeh.Movise.DataVedio;
import com.galnora.mediaskadeh.Movise.ViewVideo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galnora.mediaskadeh.SendPosts.Add_Post;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.MenueApp.ui.home.HomeFragment;
import com.galnora.mediaskadeh.Music.Fragment_ListMusic;
import com.galnora.mediaskadeh.Music.OfflineMusic;
import com.galnora.mediaskadeh.VedioImage.OfflineVedio;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Service.MyMusicService;
import com.galnora.mediaskadeh.StartupTest;

import org.json.JSONArray;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The older version from its own start, MenuMedia, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MenuMediaTest {

    /**
     * One Backend for every test of the class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /** Runs the splash, which caches the lists the older home reads, then opens MenuMedia. */
    static MenuMedia open() throws Exception {
        // the device's shared storage, which Environment.isExternalStorageManager looks at
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        // Its result is not used; only the caches it leaves in shared preferences matter here.
        StartupTest.launch();
        return Robolectric.buildActivity(MenuMedia.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Backend.clearAnimationClock();
    }

    static void idle() {
        // Runs every task posted to the main looper, so clicks and fragment changes take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment MenuMedia's navigation shows now. */
    static Fragment shown(MenuMedia menu) {
        // The navigation host's child manager holds the current destination as element 0.
        return menu.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_menu_media)
                .getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void homeShowsItsPartsAGenreTapListsItAndATrackPlaysThroughTheService() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Each media player reports a 180000 ms track, three minutes, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        // Records each player created, so the last one in the list is the one just started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MenuMedia menu = open();
        HomeFragment home = (HomeFragment) shown(menu);
        assertTrue(home.getChildFragmentManager().findFragmentById(R.id.containerViewPager) instanceof Slidermenu);
        Listmenumusic music = (Listmenumusic) home.getChildFragmentManager().findFragmentById(R.id.newmusic);
        Listmenumovie movies = (Listmenumovie) home.getChildFragmentManager().findFragmentById(R.id.newmovie);
        // The new-music row must show exactly as many items as the splash cached.
        JSONArray newlist = new JSONArray(menu.getSharedPreferences("Prefs", 0).getString("newlist", ""));
        assertEquals(newlist.length(), ((RecyclerView) music.getView().findViewById(R.id.recyclermusic)).getAdapter().getItemCount());
        assertTrue(((RecyclerView) music.getView().findViewById(R.id.recyclerbastaki)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) movies.getView().findViewById(R.id.recyclermove)).getAdapter().getItemCount() > 0);
        // the slider's six banners, and the category, type and artist rows, from the splash's caches
        ViewPager2 slider = home.getChildFragmentManager().findFragmentById(R.id.containerViewPager).getView().findViewById(R.id.viewPager);
        // The slider holds six banners.
        assertEquals(6, slider.getAdapter().getItemCount());
        // caches and rows are index-aligned: each cached JSON list must be non-empty and match its
        // row's count.
        String[] caches = {"allcateprefs", "alltypeprefs", "allmusicprefsroundartist"};
        int[] rows = {R.id.recyclercate, R.id.recyclermusictype, R.id.recyclermusicartist};
        for (int i = 0; i < rows.length; i++) {
            int cached = new JSONArray(menu.getSharedPreferences("Prefs", 0).getString(caches[i], "")).length();
            assertTrue(cached > 0);
            assertEquals(cached, ((RecyclerView) music.getView().findViewById(rows[i])).getAdapter().getItemCount());
        }
        assertEquals("بیشتر: غمگین", ((TextView) music.getView().findViewById(R.id.musiccate)).getText().toString());

        TextView pop = music.getView().findViewById(R.id.popmusic);
        assertEquals("پاپ", pop.getText().toString());
        // Tapping the genre shows Fragment_ListMusic under the tag "pleymusic" in the row's child
        // manager.
        pop.performClick();
        idle();
        Fragment_ListMusic list = (Fragment_ListMusic) music.getChildFragmentManager().findFragmentByTag("pleymusic");
        RecyclerView tracks = list.getView().findViewById(R.id.recyclermusic);
        // The pop genre has two tracks.
        Backend.waitFor(() -> tracks.getAdapter().getItemCount() == 2);
        laidOut(tracks);
        assertEquals("شب روشن", ((TextView) tracks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_album)).getText().toString());

        // the row starts and binds MyMusicService: the host hands it the service's binder and command
        ServiceController<MyMusicService> service = Robolectric.buildService(MyMusicService.class).create();
        // Robolectric connects bindService only to a registered binder, so the created service's
        // own binder is registered for its component.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(menu, MyMusicService.class), service.get().onBind(null));
        tracks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rltv).performClick();
        // The row starts the service; Robolectric only records that intent, so it is delivered by
        // hand below.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyMusicService.class.getName(), play.getComponent().getClassName());
        // Flags 0 and start id 1, as for a first start.
        service.withIntent(play).startCommand(0, 1);
        // Waits for the newest player to be playing.
        Backend.waitFor(() -> !players.isEmpty() && players.get(players.size() - 1).isPlaying());
        // The first row plays the track2 file the backend serves.
        assertEquals(DataSource.toDataSource(service.get(), Uri.parse("https://dl.app-backend.example/Android/foldermusic/track2-128.mp3")),
                shadowOf(players.get(players.size() - 1)).getDataSource());
    }

    /** What the stand-in serves at url now, or null. */
    static byte[] served(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // A failing request makes openStream throw an IOException, which gives null.
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** The JSON list the stand-in serves at url now, or an empty one. */
    static JSONArray listServed(String url) {
        try {
            // A null from served, or text that is not a JSON array, throws and becomes an empty
            // array.
            return new JSONArray(new String(served(url), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /** Answers the picker the screen started with uri. */
    static void pick(Activity screen, Uri uri) {
        // Takes the picker request the screen started and answers it as if uri was chosen.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /**
     * Clicks a button of the newest AlertDialog, such as BUTTON_POSITIVE, and runs what it posted.
     */
    static void alertButton(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
        idle();
    }

    /** Shows the bottom navigation's item and returns its fragment. */
    static Fragment tab(MenuMedia menu, int item) {
        ((BottomNavigationView) menu.findViewById(R.id.nav_view)).setSelectedItemId(item);
        idle();
        return shown(menu);
    }

    /** The dashboard's "my posts", once count posts show. */
    static RecyclerView myPosts(MenuMedia menu, int count) throws Exception {
        // Leaving the dashboard first makes the later switch rebuild it, so the list is fetched
        // again.
        tab(menu, R.id.navigation_home);
        RecyclerView mine = tab(menu, R.id.navigation_dashboard).getView().findViewById(R.id.recy);
        Backend.waitFor(() -> mine.getAdapter().getItemCount() == count);
        // Laid out so holders of the visible rows exist.
        return laidOut(mine);
    }

    /** Opens the post in row position of my posts and returns its dialog. */
    static Dialog openPost(RecyclerView mine, int position) {
        // Tapping a post's banner opens the post in a dialog.
        mine.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgBanner).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void anImageAndAVideoAreUploadedListedEditedAndDeleted() throws Exception {
        // register returns the account; index 1 is the token used in the post-list url.
        String[] account = ChatTest.register("parisa_n");
        MenuMedia menu = open();
        menu.findViewById(R.id.floatingActionButton).performClick();
        // The floating button starts Add_Post, built here from that intent.
        Add_Post add = Robolectric.buildActivity(Add_Post.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        File image = File.createTempFile("post", ".png");
        // An 8 by 8 PNG written to a temp file as the picked image.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
        add.findViewById(R.id.image).performClick();
        // The image button's positive choice picks a picture, and the negative one below picks a
        // video.
        alertButton(AlertDialog.BUTTON_POSITIVE);
        pick(add, Uri.fromFile(image));
        // a video on the device, in its media store
        byte[] clip = new URL("https://dl.app-backend.example/Android/foldervedio/post2.mp4").openStream().readAllBytes();
        // Inserts a media store row and writes the downloaded bytes to the path it reports, so the
        // uri points at a real file.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        Uri video = add.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        try (Cursor file = add.getContentResolver().query(video, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            file.moveToFirst();
            Path path = Paths.get(file.getString(0));
            Files.createDirectories(path.getParent());
            Files.write(path, clip);
        }
        add.findViewById(R.id.image).performClick();
        alertButton(AlertDialog.BUTTON_NEGATIVE);
        pick(add, video);
        ((EditText) add.findViewById(R.id.editsub)).setText("سفر شمال");
        add.findViewById(R.id.buttonsend).performClick();
        // The screen finishes after sending.
        Backend.waitFor(add::isFinishing);

        // Both are my posts, each with its file served (the screen closes before its last calls end).
        String list = "https://app-server.example/Android/users/my_all_post.php?username=parisa_n&token=" + account[1];
        // The list is polled on the server, since uploads can end after the screen closes.
        Backend.waitFor(() -> listServed(list).length() == 2);
        String picture = listServed(list).getJSONObject(0).getString("LinkPost");
        String clipName = listServed(list).getJSONObject(1).getString("LinkPost");
        // The image keeps its .png name and its file is served.
        assertTrue(picture.endsWith(".png") && served("https://dl.files-portal.example/Android/folderimage/" + picture).length > 0);
        // The video must come back byte for byte as the picked clip.
        Backend.waitFor(() -> Arrays.equals(clip, served("https://dl.files-portal.example/Android/foldervedio/" + clipName)));
        RecyclerView mine = myPosts(menu, 2);

        // The first one's subject is edited, the second is deleted.
        Dialog first = openPost(mine, 0);
        assertEquals("سفر شمال", ((TextView) first.findViewById(R.id.textViewsub)).getText().toString());
        ((EditText) first.findViewById(R.id.textViewsub)).setText("سفر جنوب");
        first.findViewById(R.id.buttonsave).performClick();
        // Waits for the edit toast before the list is read again.
        Backend.waitFor(() -> "پست انتخابی شما به زودی ویرایش خواهد شد".equals(ShadowToast.getTextOfLatestToast()));
        // Reloads the list and deletes the second post.
        openPost(myPosts(menu, 2), 1).findViewById(R.id.buttondelet).performClick();
        mine = myPosts(menu, 1);
        // The one left is the first post, with its new subject.
        assertEquals("سفر جنوب", ((TextView) openPost(mine, 0).findViewById(R.id.textViewsub)).getText().toString());
    }

    @Test
    public void aSeriesFromTheHomeOpensItsPageAndPlaysAnEpisode() throws Exception {
        MenuMedia menu = open();
        Listmenumovie movies = (Listmenumovie) shown(menu).getChildFragmentManager().findFragmentById(R.id.newmovie);
        // Taps the first series in the home's series row.
        laidOut(movies.getView().findViewById(R.id.recyclerserial)).getChildAt(0).performClick();
        DataVedio page = Robolectric.buildActivity(DataVedio.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        TextView name = page.findViewById(R.id.movename);
        Backend.waitFor(() -> "خانه کنار دریا".equals(name.getText().toString()));
        RecyclerView episodes = page.findViewById(R.id.recyclerView);
        // two seasons: their headers and three episodes
        Backend.waitFor(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 5);
        // Position 1 is the first episode under the first header.
        laidOut(episodes).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.play720).performClick();
        Intent watch = shadowOf(page).getNextStartedActivity();
        // The 720 button passes the episode's 720 link.
        assertEquals("https://dl.app-backend.example/Android/foldervedio/s2-s1e1-720.mp4", watch.getStringExtra("linkmove"));
        ViewVideo video = Robolectric.buildActivity(ViewVideo.class, watch).setup().get();
        Player player = ((PlayerView) video.findViewById(R.id.exo_player_view)).getPlayer();
        // ViewVideo's player starts without a tap.
        Backend.waitFor(player::isPlaying);
    }

    /** Opens the picker of the card page's button and taps its first picture. */
    static void pickPicture(NewCart page, int button) {
        page.findViewById(button).performClick();
        idle();
        // Each button shows a dialog of pictures, and the first picture is chosen.
        RecyclerView pictures = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerimage);
        laidOut(pictures).getChildAt(0).performClick();
        idle();
    }

    @Test
    public void anOlderPostcardIsMadeAndSent() throws Exception {
        ChatTest.register("homa_r");
        MenuMedia menu = open();
        ViewPager2 slider = shown(menu).getChildFragmentManager().findFragmentById(R.id.containerViewPager)
                .getView().findViewById(R.id.viewPager);
        // ViewPager2 keeps its pages in a RecyclerView child; on page 1, the image of the holder
        // at position 1 is tapped to open the card list.
        slider.setCurrentItem(1, false);
        idle();
        ((RecyclerView) slider.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        ListCartpostall cards = Robolectric.buildActivity(ListCartpostall.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        cards.findViewById(R.id.fab).performClick();
        NewCart page = Robolectric.buildActivity(NewCart.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        // The card editor shows its controls once its data has loaded.
        Backend.waitFor(() -> page.findViewById(R.id.linerall).getVisibility() == View.VISIBLE);

        // One picture is picked for each of the three picker buttons.
        pickPicture(page, R.id.btnback);
        pickPicture(page, R.id.btngif);
        pickPicture(page, R.id.btnbaresh);
        page.findViewById(R.id.btnsub).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.editsub)).setText("تولدت مبارک");
        ((EditText) text.findViewById(R.id.edimsg)).setText("سالی پر از شادی");
        // Confirms the subject and message.
        text.findViewById(R.id.buttonagin).performClick();
        page.findViewById(R.id.btnsave).performClick();
        Backend.waitFor(() -> "کارت پستال ذخیره شد".equals(ShadowToast.getTextOfLatestToast()));
        // After saving, the card list is started again.
        assertEquals(ListCartpostall.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A file of the stand-in's media, saved on the device as the older downloads are. */
    static void saveOnDevice(File folder, String name, String media) throws Exception {
        // Creates the folder and copies a file the backend serves into it.
        folder.mkdirs();
        Files.write(new File(folder, name).toPath(), new URL("https://dl.app-backend.example/Android/" + media).openStream().readAllBytes());
    }

    @Test
    public void offlineMusicAndVideoFromMoreListAndPlay() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Tracks go under Download/Mediakadeh/music, one of them in its old subfolder, and a clip
        // goes under the public downloads.
        saveOnDevice(new File(Environment.getExternalStorageDirectory(), "Download/Mediakadeh/music"), "باران پاییزی.mp3", "foldermusic/track1-128.mp3");
        File older = new File(Environment.getExternalStorageDirectory(), "Download/Mediakadeh/music/old");
        saveOnDevice(older, "موج خلیج.mp3", "foldermusic/track2-128.mp3");
        saveOnDevice(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Mediakadeh"), "clip.mp4", "foldervedio/post2.mp4");
        MenuMedia menu = open();
        Fragment more = tab(menu, R.id.otherfragment);

        more.getView().findViewById(R.id.offlinemusic).performClick();
        OfflineMusic music = Robolectric.buildActivity(OfflineMusic.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        RecyclerView songs = laidOut(music.findViewById(R.id.music_recycler_view));
        // Both tracks are listed, including the one in the subfolder.
        assertEquals(2, songs.getAdapter().getItemCount());
        row(songs, R.id.music_title, "باران پاییزی.mp3").findViewById(R.id.liner).performClick();
        MediaPlayer track = players.get(players.size() - 1);
        // Tapping a row plays it on a newly created player.
        assertTrue(track.isPlaying());
        // a track in a subfolder is deleted, and a tap on the one left plays it again
        row(songs, R.id.music_title, "موج خلیج.mp3").findViewById(R.id.liner).performClick();
        // The subfolder track, selected by the tap above, is deleted after confirmation.
        music.findViewById(R.id.imagedelet).performClick();
        alertButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(older, "موج خلیج.mp3").exists());
        // The list drops the deleted row.
        assertEquals(1, songs.getAdapter().getItemCount());
        laidOut(songs).getChildAt(0).findViewById(R.id.liner).performClick();
        // The same player now plays the remaining track.
        assertEquals(DataSource.toDataSource(new File(older.getParentFile(), "باران پاییزی.mp3").getAbsolutePath()),
                shadowOf(track).getDataSource());

        // the announcement opens with no stored image too
        menu.getSharedPreferences("Prefs", 0).edit().remove("image").commit();
        more.getView().findViewById(R.id.eelanat).performClick();
        // The announcement dialog still opens.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        more.getView().findViewById(R.id.vediooffline).performClick();
        OfflineVedio videos = Robolectric.buildActivity(OfflineVedio.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        RecyclerView files = laidOut(videos.findViewById(R.id.recyclerView));
        // The clip is the only video found.
        assertEquals(1, files.getAdapter().getItemCount());
        files.getChildAt(0).performClick();
        VideoView player = videos.findViewById(R.id.videoView);
        assertTrue(shadowOf(player).getVideoURIString().endsWith("clip.mp4"));
        // Tapping it starts the VideoView.
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }

    /** The row of list whose text view shows text, once it shows. */
    static View row(RecyclerView list, int textView, String text) throws Exception {
        View[] found = new View[1];
        Backend.waitFor(() -> {
            // Laid out again on each poll, since rows can arrive after the list is first shown.
            laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only bound children are checked, so the text must be in a laid-out row.
                if (((TextView) list.getChildAt(i).findViewById(textView)).getText().toString().equals(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void aChatStartedFromMoreIsListedAndTheRecordsShowNames() throws Exception {
        ChatTest.register("sara_b");
        // nima_k registers after sara_b and is looked for in the records tab below.
        ChatTest.register("nima_k");
        MenuMedia menu = open();
        tab(menu, R.id.otherfragment).getView().findViewById(R.id.messagid).performClick();
        Intent list = shadowOf(menu).getNextStartedActivity();
        MassegeApp chats = Robolectric.buildActivity(MassegeApp.class, list).setup().get();
        // The floating button lists users in a dialog; tapping sara_b starts a chat.
        chats.findViewById(R.id.fab).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recy), R.id.textView, "sara_b").performClick();
        ChatPage chat = Robolectric.buildActivity(ChatPage.class, shadowOf(chats).getNextStartedActivity()).setup().get();
        // Waits until the send button is enabled.
        Backend.waitFor(() -> chat.findViewById(R.id.btnSend).isEnabled());
        ((EditText) chat.findViewById(R.id.chatbar)).setText("سلام سارا");
        chat.findViewById(R.id.btnSend).performClick();
        Backend.waitFor(() -> ((RecyclerView) chat.findViewById(R.id.recy)).getAdapter().getItemCount() == 1);

        // The chat list is built again from the same intent and shows the last message marked as
        // the viewer's own.
        chats = Robolectric.buildActivity(MassegeApp.class, list).setup().get();
        row(chats.findViewById(R.id.recy), R.id.textViewmsg, "شما: سلام سارا");

        RecyclerView records = tab(menu, R.id.navigation_notificafrtions).getView().findViewById(R.id.recyclerView);
        // The records tab lists nima_k.
        row(records, R.id.textuser, "nima_k");
    }

    @Test
    public void bioPasswordAndPhoneAreSetFromTheDashboard() throws Exception {
        ChatTest.register("leila_m");
        MenuMedia menu = open();
        View dashboard = tab(menu, R.id.navigation_dashboard).getView();

        dashboard.findViewById(R.id.biotext).performClick();
        Dialog bio = ShadowDialog.getLatestDialog();
        ((EditText) bio.findViewById(R.id.editTextbio)).setText("عاشق موسیقی سنتی");
        bio.findViewById(R.id.buttonagin).performClick();
        // The saved bio shows on the dashboard.
        Backend.waitFor(() -> "عاشق موسیقی سنتی".equals(((TextView) dashboard.findViewById(R.id.biotext)).getText().toString()));

        dashboard.findViewById(R.id.btnppassword).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.passwordold)).setText("secret77");
        ((EditText) password.findViewById(R.id.password)).setText("newpass88");
        ((EditText) password.findViewById(R.id.repassword)).setText("newpass88");
        // The old password must match the account's, given here as secret77.
        password.findViewById(R.id.buttonload).performClick();
        Backend.waitFor(() -> "پسورد با موفقیت تغییر کرد".equals(ShadowToast.getTextOfLatestToast()));

        dashboard.findViewById(R.id.btnphone).performClick();
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.editphone)).setText("09351234567");
        phone.findViewById(R.id.buttonagin).performClick();
        // The backend's outbox page lists the texts sent to a phone number.
        String outbox = "https://app-backend.example/__test__/outbox?phone=09351234567";
        Backend.waitFor(() -> listServed(outbox).length() == 1);
        // The code is the message's digits; it must have at least four, or the substring below
        // throws.
        String code = listServed(outbox).getJSONObject(0).getString("text").replaceAll("\\D", "");
        int[] boxes = {R.id.otp_edit_text_1, R.id.otp_edit_text_2, R.id.otp_edit_text_3, R.id.otp_edit_text_4};
        // One digit per code box, in order.
        for (int i = 0; i < 4; i++) {
            ((EditText) phone.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // The same button confirms the code.
        phone.findViewById(R.id.buttonagin).performClick();
        Backend.waitFor(() -> "شماره تماس ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
    }
}
