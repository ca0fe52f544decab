/*
 * Sends messages in one conversation through the UI and checks both what lands in the database and
 * what the list shows. Text goes through the reply field. Pictures come from the attach sheet's
 * grid, a gallery pick and a camera capture, all backed by the Images provider registered under
 * MediaStore's authority. A final recreate checks that a destroyed screen's adapter stops
 * following new messages.
 */
package com.dalromex.openly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalromex.openly.ui.conversation.ConversationActivity;
import com.dalromex.openly.ui.home.HomeActivity;
import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Native graphics, so that the pictures decode as on a device; a tall screen shows every row. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
public class ConversationTest extends AppTest {

    /** A one-colour PNG: each picture of the test has its own bytes. */
    static byte[] png(int rgb) throws java.io.IOException {
        // Only pixel (0, 0) takes the colour, which is enough to make the encoded bytes differ
        // from one rgb value to another.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** MediaStore with two images, ids 8 (newest) and 7, whose bytes are png(id). */
    public static class Images extends ContentProvider {
        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            // The test's tap on grid child 1 expects id 7's picture, the second row here.
            cursor.addRow(new Object[]{8L});
            cursor.addRow(new Object[]{7L});
            return cursor;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                File file = File.createTempFile("image", ".jpg");
                // The Uri's last segment is the image id, so a Uri ending in 7 yields the bytes of
                // png(7).
                Files.write(file.toPath(), png(Integer.parseInt(uri.getLastPathSegment())));
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (java.io.IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
        }

        /** The file behind a scanned file: Uri, such as the camera's output. */
        static File scanned;

        @Override public Bundle call(String method, String arg, Bundle extras) {
            // Records the path given as argument and answers with a content Uri for id 9 under
            // EXTRA_STREAM.
            scanned = new File(arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "9"));
            return out;
        }

        @Override public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    /** Opens the gallery or the camera from the attach sheet, then cancels it. */
    private static void cancel(Activity chat, Dialog sheet, int source) {
        tap(chat.getWindow().getDecorView(), R.id.attachView);
        tap(sheet.getWindow().getDecorView(), source);
        // Answers the started intent with RESULT_CANCELED and no data; the final pictures check
        // shows that such a cancel stores nothing.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
    }

    private static int side(View row) {
        // Masking with the relative horizontal mask keeps START or END and drops the vertical
        // bits, so the user's own messages compare as END.
        return ((LinearLayout) row).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }

    private static String base64(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }

    /** The stored bytes behind each picture message, in key order. */
    private static List<String> pictures() throws Exception {
        List<String> pictures = new ArrayList<>();
        for (DataSnapshot message : read("messages").getChildren()) {
            String url = message.child("imageUrl").getValue(String.class);
            // Text messages have no imageUrl and are skipped. A stored url is read as a file path,
            // and its bytes are compared in Base64.
            if (url != null) pictures.add(base64(Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath())));
        }
        return pictures;
    }

    @Test
    public void textAndPictureMessagesAreSentAndReceived() throws Exception {
        // The conversation is started from HomeActivity, and its intent is taken to build
        // ConversationActivity under a controller, which the recreate at the end needs.
        ConversationActivity.newConversation(start(HomeActivity.class, null), "u2");
        ActivityController<ConversationActivity> screenController = Robolectric.buildActivity(ConversationActivity.class, nextStarted()).setup();
        idle();
        Activity chat = screenController.get();
        View screen = chat.getWindow().getDecorView();
        EditText field = (EditText) chat.findViewById(R.id.replyFieldView);
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.recycler_view);
        String me = myUid();

        // An empty reply only sets the required-input error; nothing is written.
        tap(screen, R.id.replyView);
        assertEquals(chat.getString(R.string.input_required), field.getError().toString());
        assertFalse(read("messages").exists());

        field.setText("hi");
        tap(screen, R.id.replyView);
        DataSnapshot sent = read("messages").getChildren().iterator().next();
        assertEquals("hi", sent.child("text").getValue(String.class));
        assertEquals(me, sent.child("fromId").getValue(String.class));
        assertEquals("u2", sent.child("toId").getValue(String.class));
        // The message key is indexed under both users' user-messages entries, once in each
        // direction.
        assertTrue(read("user-messages/" + me + "/u2").hasChild(sent.getKey()));
        assertTrue(read("user-messages/u2/" + me).hasChild(sent.getKey()));
        assertEquals("", field.getText().toString());
        assertEquals("hi", text(row(list, 0), R.id.textView));
        assertEquals(Gravity.END, side(row(list, 0)));

        // The partner's message, with timestamp 1, lands after the first one and shows on the
        // START side.
        ConversationsListTest.message("-z1", "u2", me, "yo", 1);
        idle();
        assertEquals("yo", text(row(list, 1), R.id.textView));
        assertEquals(Gravity.START, side(row(list, 1)));

        // Registers the Images provider under MediaStore's authority and grants read access, so
        // that the attach sheet can list the two images.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(screen, R.id.attachView);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewGroup grid = (ViewGroup) sheet.findViewById(R.id.gridview);
        // The two grid children match the two rows that Images.query returns.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        idle();
        assertFalse(sheet.isShowing());
        // Tapping child 1 stores id 7's bytes, and picking closes the sheet.
        assertEquals(List.of(base64(png(7))), pictures());

        File picked = File.createTempFile("picked", ".jpg");
        Files.write(picked.toPath(), png(2));
        tap(screen, R.id.attachView);
        tap(sheet.getWindow().getDecorView(), R.id.gallaryView);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery result carries a file Uri pointing to png(2).
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        cancel(chat, sheet, R.id.gallaryView);

        tap(screen, R.id.attachView);
        tap(sheet.getWindow().getDecorView(), R.id.cameraView);
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture result carries no data. The picture is written to the file that Images.call
        // recorded, so the stored bytes can be matched with png(3).
        Files.write(Images.scanned.toPath(), png(3));
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        cancel(chat, sheet, R.id.cameraView);

        // Three pictures in key order: grid, gallery, camera. The two cancels add none.
        assertEquals(List.of(base64(png(7)), base64(png(2)), base64(png(3))), pictures());
        // Five rows: hi, yo and the three pictures, each of which must show a visible, decoded
        // drawable.
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 2; i < 5; i++) {
            ImageView picture = (ImageView) row(list, i).findViewById(R.id.imageView);
            assertEquals(View.VISIBLE, picture.getVisibility());
            assertNotNull(picture.getDrawable());
        }

        // The old adapter stays at 5 after the recreate while the new screen's adapter reaches 6,
        // so the destroyed screen stopped following messages.
        RecyclerView.Adapter<?> left = list.getAdapter();
        screenController.recreate();
        idle();
        ConversationsListTest.message("-z2", "u2", me, "after turning", 2);
        idle();
        assertEquals(5, left.getItemCount());
        assertEquals(6, ((RecyclerView) screenController.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
