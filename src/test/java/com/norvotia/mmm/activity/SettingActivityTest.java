/*
 * Covers the settings reached from the "My" tab's avatar: a new avatar from the gallery or the
 * camera, cropped with uCrop and uploaded; saving the full-screen avatar; renaming; a password
 * change with a captcha; an email change with a code; and logging out. Each test signs in a fresh
 * user through openSettings and drives the screens with taps. Results from the gallery, camera and
 * crop screens are handed back by hand through Robolectric's shadow activities. The stub server's
 * user and upload rows, its captcha and email codes, and PrefStore confirm each change. A @Before
 * step empties FileProvider's root cache first.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ShopTestCase;
import app.common.PrefStore;
import stubs.server.ShopServer;

/** Job 26: settings and profile, reached from the "My" tab's avatar. */
public class SettingActivityTest extends ShopTestCase {

    @Test
    public void anAvatarFromTheGalleryIsCroppedAndUploaded() throws IOException {
        SettingActivity settings = openSettings("h16-gallery@example.com");
        // The media permission is granted before the tap so the gallery choice can go on to start
        // the pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(settings.findViewById(R.id.img_head));
        choose("Choose from gallery");
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real PNG file is written so the crop screen has an image to decode.
        File picture = picture(new File(settings.getCacheDir(), "picked.png"));
        // Hands the settings screen the result a gallery gives: RESULT_OK and the picked file's
        // uri.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // After the pick, the settings screen starts uCrop; crop confirms it and returns the
        // cropped file.
        crop(settings);
        waitFor("the saved avatar", () -> "Saved".equals(latestToast()));
        assertUploadedAvatar("h16-gallery@example.com");
    }

    @Test
    public void aLongPressShowsTheAvatarFullScreenWhereAPhotoReplacesIt() throws IOException {
        String email = "h16-camera@example.com";
        SettingActivity settings = openSettings(email);
        // A long press, not a tap, opens the full-screen avatar.
        settings.findViewById(R.id.img_head).performLongClick();
        YourHeadActivity head = open(nextStarted());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(head.findViewById(R.id.img_much));
        choose("Take a photo");
        Intent capture = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        picture(new File(head.getExternalCacheDir(), "image.png")); // what the camera writes to EXTRA_OUTPUT
        // The data intent can be null because the photo is read from the output file written just
        // above.
        shadowOf(head).receiveResult(capture, Activity.RESULT_OK, null);

        crop(head);
        waitFor("the saved avatar", () -> "Saved".equals(latestToast()));
        assertUploadedAvatar(email);
        String id = ShopServer.user(email).get("id").getAsString();
        // The settings screen underneath still shows the user's id after the avatar was changed
        // from the screen on top.
        assertEquals("ID: " + id, ((TextView) settings.findViewById(R.id.tv_id)).getText().toString());
    }

    @Test
    public void savingAnAvatarThatCannotBeDownloadedSaysSo() {
        SettingActivity settings = openSettings("demo@example.com", "demo1234"); // its avatar is a bare path that no download reaches
        settings.findViewById(R.id.img_head).performLongClick();
        YourHeadActivity head = open(nextStarted());
        tap(head.findViewById(R.id.img_much));
        choose("Save picture");
        waitFor("the failure", () -> "Download failed".equals(latestToast()));
    }

    @Test
    public void renameSetsTheNamesPhoneAndGender() {
        String email = "h16-rename@example.com";
        SettingActivity settings = openSettings(email);
        tap(settings.findViewById(R.id.rl_rename_user));
        RenameActivity rename = open(nextStarted());
        fill(rename, R.id.mie_first_name, "Mia");
        fill(rename, R.id.mie_last_name, "Lane");
        fill(rename, R.id.mie_phone, "5550199");
        rename.findViewById(R.id.rb_female).performClick();
        tap(rename.findViewById(R.id.tv_submit));

        waitFor("the saved profile", () -> rename.isFinishing());
        JsonObject user = ShopServer.user(email);
        assertEquals("Mia", user.get("first_name").getAsString());
        assertEquals("Lane", user.get("last_name").getAsString());
        assertEquals("5550199", user.get("phone").getAsString());
        // The female choice is stored as sex "2".
        assertEquals("2", user.get("sex").getAsString());
        // Back on settings, the name shows the first and last names joined by a space.
        assertEquals("Mia Lane", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theNewPasswordNeedsTheCaptcha() {
        String email = "h16-password@example.com";
        SettingActivity settings = openSettings(email);
        tap(settings.findViewById(R.id.rl_reset_password));
        ResetPasswordActivity reset = open(nextStarted());
        // The captcha key is fetched asynchronously into a private field; the server's captchaCode
        // for that key gives the answer to type.
        waitFor("the captcha", () -> field(reset, "captchaKey") != null);
        fill(reset, R.id.mie_old_password, "secret16");
        fill(reset, R.id.mie_new_password, "changed16");
        fill(reset, R.id.mie_new_again, "changed16");
        fill(reset, R.id.mie_verification, ShopServer.captchaCode((String) field(reset, "captchaKey")));
        tap(reset.findViewById(R.id.tv_submit));

        waitFor("the change", () -> reset.isFinishing());
        // With the right current password, matching new ones and the captcha, the server stores
        // the new password.
        assertEquals("changed16", ShopServer.user(email).get("password").getAsString());
    }

    @Test
    public void mismatchedNewPasswordsOrAWrongCurrentOneChangeNothing() {
        String email = "h16-mismatch@example.com";
        SettingActivity settings = openSettings(email);
        tap(settings.findViewById(R.id.rl_reset_password));
        ResetPasswordActivity reset = open(nextStarted());
        waitFor("the captcha", () -> field(reset, "captchaKey") != null);
        fill(reset, R.id.mie_verification, ShopServer.captchaCode((String) field(reset, "captchaKey")));
        fill(reset, R.id.mie_old_password, "not-secret16");
        fill(reset, R.id.mie_new_password, "changed16");
        fill(reset, R.id.mie_new_again, "changed61");
        tap(reset.findViewById(R.id.tv_submit));
        // The mismatch is caught on the screen, so its toast is read without waiting.
        assertEquals("The new passwords do not match", latestToast());

        fill(reset, R.id.mie_new_again, "changed16");
        tap(reset.findViewById(R.id.tv_submit));
        // With the new passwords matching, the request reaches the server, which refuses the wrong
        // current password and keeps secret16.
        waitFor("the refusal", () -> "The current password is incorrect".equals(latestToast()));
        assertEquals("secret16", ShopServer.user(email).get("password").getAsString());
    }

    @Test
    public void theNewEmailNeedsTheCodeSentToIt() {
        String email = "h16-mailbox@example.com", newEmail = "h16-mailbox-new@example.com";
        ChangeMaileboxActivity mailbox = openMailbox(email);
        fill(mailbox, R.id.mie_original_email, email);
        fill(mailbox, R.id.mie_new_email, newEmail);
        tap(mailbox.findViewById(R.id.tv_send));
        // The send button stops being clickable once the code to the new address has gone out.
        waitFor("the emailed code", () -> !mailbox.findViewById(R.id.tv_send).isClickable());
        fill(mailbox, R.id.mie_verification, ShopServer.emailCode(newEmail));
        tap(mailbox.findViewById(R.id.tv_submit));

        waitFor("the change", () -> mailbox.isFinishing());
        // The account moves to the new address: no user is left under the old one, the same
        // password now belongs to the new one, and the stored sign-in email is updated.
        assertNull(ShopServer.user(email));
        assertEquals("secret16", ShopServer.user(newEmail).get("password").getAsString());
        assertEquals(newEmail, PrefStore.getPhone(mailbox));
    }

    @Test
    public void submittingBeforeAskingForACodeAsksForTheCode() {
        String email = "h16-mailbox-unsent@example.com";
        ChangeMaileboxActivity mailbox = openMailbox(email);
        fill(mailbox, R.id.mie_original_email, email);
        fill(mailbox, R.id.mie_new_email, "h16-mailbox-unsent-new@example.com");
        fill(mailbox, R.id.mie_verification, "123456");
        tap(mailbox.findViewById(R.id.tv_submit));

        // Without a sent code the screen refuses the submit itself, and the email on the server
        // stays as it was.
        assertEquals(mailbox.getString(R.string.settings_verification_null), latestToast());
        assertFalse(mailbox.isFinishing());
        assertEquals(email, ShopServer.user(email).get("email").getAsString());
    }

    @Test
    public void logOutForgetsTheTokenAndOpensTheLogin() {
        SettingActivity settings = openSettings("h16-logout@example.com");
        tap(settings.findViewById(R.id.tv_layout));
        // Logging out first asks for confirmation in a dialog.
        choose("Confirm");

        // The latest start comes first: the login screen over a new main screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // An empty token means the user is signed out.
        assertEquals("", PrefStore.getToken(settings));
        assertEquals("Logged out", latestToast());
    }

    /** The profile names an image uploaded to the avatar folder. */
    private static void assertUploadedAvatar(String email) {
        JsonObject user = ShopServer.user(email);
        // A non-empty profile_id is what ties the user to an uploaded file.
        assertTrue(user.get("profile_id").getAsString().length() > 0);
        boolean found = false;
        for (JsonObject upload : ShopServer.rowsOf("uploads", 0)) // uploads name no user: all have user id 0
            found |= upload.get("id").getAsString().equals(user.get("profile_id").getAsString()) && "avatar".equals(upload.get("folder").getAsString());
        // At least one upload must carry the profile id and sit in the avatar folder.
        assertTrue(found);
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache, which would still hold the
     * directories of an earlier test of this JVM.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is FileProvider's private static map of resolved roots; emptying it makes the
        // next lookup resolve the roots again for this test's directories.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A new user of its own, signed in; the "My" tab's avatar opens the settings. */
    static SettingActivity openSettings(String email) {
        // Each test passes its own email so its new user does not clash with another test's; the
        // password tests treat secret16 as the current password.
        ShopServer.newUser(email, "secret16");
        return openSettings(email, "secret16");
    }

    private static SettingActivity openSettings(String email, String password) {
        // The two-argument form is used directly for the seeded demo account, which has its own
        // password.
        MainActivity main = signIn(startMain(), email, password);
        tapTab(main, 4);
        TextView name = main.findViewById(R.id.tv_id);
        // The avatar is tapped only once tv_id shows text, meaning the profile has loaded.
        waitFor("the profile", () -> name.getText().length() > 0);
        tap(main.findViewById(R.id.img_avatar));
        return open(nextStarted());
    }

    /** The change-mailbox screen, from the settings of a signed-in user. */
    private static ChangeMaileboxActivity openMailbox(String email) {
        // Signs in a new user with this email, opens settings, then the change-mailbox row.
        tap(openSettings(email).findViewById(R.id.rl_change_mailbox));
        return open(nextStarted());
    }

    /** Taps the choice with this text in the dialog that shows it (the loading dialog may be over it). */
    static void choose(String text) {
        // Every shown dialog is scanned and the last one holding the text wins, so a loading
        // dialog on top does not hide the choice.
        TextView choice = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) choice = withText(dialog.getWindow().getDecorView(), text);
        // The failure message is the text that was looked for.
        assertTrue(text, choice != null);
        tap(choice);
    }

    /** The crop screen the host started: confirmed as it frames the picture, and its result handed back. */
    private static void crop(Activity host) {
        Intent request = nextStarted();
        // The host must have started uCrop next; any other start fails here.
        assertEquals(UCropActivity.class.getName(), request.getComponent().getClassName());
        UCropActivity crop = open(request);
        // Tapping the view with this label confirms the crop with the framing it opened with.
        tap(withText(crop.getWindow().getDecorView(), "\u2713"));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's own result intent, which holds its output uri, goes back to the host under
        // the request that started it.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }

    private static File picture(File file) throws IOException {
        // A small solid-colour 120 by 90 bitmap is enough to decode and crop; PNG is lossless, so
        // the quality value of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Reads a declared field of owner's exact class; any reflection failure becomes an
     * AssertionError rather than a null.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
