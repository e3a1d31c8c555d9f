/*
 * Drives the help, feedback and about screens under Robolectric, each test reaching its screen
 * either through Users.fromMine, which taps an entry on home's Mine tab, or by building the
 * activity directly. Tests that need served files write them into a JUnit temporary folder and
 * point the system property stub.files at it before the screen asks for anything. Started
 * activities are taken from the shadow's queue of started intents and built by hand. Asynchronous
 * loads are awaited with Screens.waitFor polling a condition, so no assertion reads a view before
 * its data arrives.
 */
package com.hm.lotus.setting;

import static com.hm.lotus.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.Servers;
import com.hm.lotus.Screens;
import com.hm.lotus.app.FilePathConstant;
import com.hm.lotus.mvp.ui.activity.setting.AboutUsActivity;
import com.hm.lotus.mvp.ui.activity.setting.FeedbackActivity;
import com.hm.lotus.mvp.ui.activity.setting.HelpCenterActivity;
import com.hm.lotus.mvp.ui.activity.setting.HelpCenterDetailActivity;
import com.hm.lotus.mvp.ui.activity.user.pdfview.ShowPdfViewActivity;
import com.hm.lotus.mvp.ui.dialog.VersionUpdateDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * J15: help center and an article, feedback, about us with the version check and the update
 * download; J34's PDF page, as a help article that is a document opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackAboutTest {
    static {
        // Runs once when the class loads, before the first test, so every test here finds Servers
        // started.
        Servers.start();
    }

    /**
     * A fresh folder for each test, deleted afterwards, so files written for one test never reach
     * another even when two tests use the same subfolder name.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The content field (the type rows above it hold views of the same id). */
    private static EditText content(FeedbackActivity feedback) {
        // The search starts from the contact field's parent and scans only its direct children,
        // because a lookup of R.id.tv_content from the whole activity could return one of the type
        // rows instead of the content field.
        ViewGroup form = (ViewGroup) feedback.findViewById(R.id.et_contact).getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i).getId() == R.id.tv_content) {
                return (EditText) form.getChildAt(i);
            }
        }
        // Reached only when no direct child of the form has the id, so the test fails with this
        // message rather than with a null pointer later.
        throw new AssertionError("no content field");
    }

    @Test
    public void helpCenterListsArticlesAndOpensOne() {
        // The list fills asynchronously, so the test waits for all four expected articles before
        // reading any row.
        HelpCenterActivity help = Users.fromMine(R.id.rl_help, HelpCenterActivity.class);
        RecyclerView list = help.findViewById(R.id.rcyhelp);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Row index 1 is the second article; its title confirms which row the tap below uses.
        View transfers = Screens.row(list, 1);
        assertEquals("Transfers", text(transfers, R.id.tv_title));

        Screens.click(transfers.findViewById(R.id.rl_help));
        // The click only queues an intent on the shadow; building the detail activity from that
        // intent with setup() runs its lifecycle so it shows the chosen article.
        Intent intent = shadowOf(help).getNextStartedActivity();
        HelpCenterDetailActivity detail = Robolectric.buildActivity(HelpCenterDetailActivity.class, intent).setup().get();
        assertEquals("Why is my transfer waiting?", text(detail.getWindow().getDecorView(), R.id.tv_content_title));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_content).startsWith("A transfer waits"));
    }

    @Test
    public void aDocumentArticleOpensAsPdfPages() throws Exception {
        File files = folder.newFolder("stub-files");
        // A minimal two-page document: page one's box is 200 by 100 and page two's is 100 by 150,
        // the sizes the bitmap check below relies on; ISO-8859-1 writes each character as a single
        // byte.
        Files.write(new File(files, "user_guide.pdf").toPath(), ("%PDF-1.4\n"
                + "1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
                + "2 0 obj <</Type /Pages /Kids [3 0 R 4 0 R] /Count 2>> endobj\n"
                + "3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 200 100]>> endobj\n"
                + "4 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 100 150]>> endobj\n"
                + "trailer <</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        // Set before any screen opens, so every lookup of served files during this test sees this
        // folder.
        System.setProperty("stub.files", files.getAbsolutePath());

        HelpCenterActivity help = Users.fromMine(R.id.rl_help, HelpCenterActivity.class);
        RecyclerView list = help.findViewById(R.id.rcyhelp);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Row 3, the last of the four, is the article that is a document, so tapping it starts
        // ShowPdfViewActivity rather than the detail screen.
        Screens.click(Screens.row(list, 3).findViewById(R.id.rl_help));
        // The controller is kept, not just the activity, so the test can drive pause, stop and
        // destroy at the end.
        ActivityController<ShowPdfViewActivity> screen = Robolectric.buildActivity(ShowPdfViewActivity.class, shadowOf(help).getNextStartedActivity()).setup();
        ShowPdfViewActivity pdf = screen.get();
        assertEquals("User guide", text(pdf.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView pages = pdf.findViewById(R.id.rcy_pdf);
        // No adapter is present until loading ends, so its appearance marks the point where the
        // pages can be counted.
        Screens.waitFor(() -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getItemCount());
        // Each page is drawn at the list's width, in its own proportions.
        int width = pages.getWidth();
        // Both pages must be laid out as ImageViews holding a BitmapDrawable, so children 0 and 1
        // are pages one and two.
        Bitmap first = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        Bitmap second = ((BitmapDrawable) ((ImageView) pages.getChildAt(1)).getDrawable()).getBitmap();
        // Scaling a page to the list width w keeps its proportions: 200 by 100 becomes w by w/2
        // and 100 by 150 becomes w by 3w/2; with w = 400 that is 400x200 and 400x600.
        assertEquals(Arrays.asList(width, width / 2, width, width * 3 / 2),
                Arrays.asList(first.getWidth(), first.getHeight(), second.getWidth(), second.getHeight()));
        // The back arrow finishes the activity; isFinishing is already true before the lifecycle
        // moves on.
        Screens.click(pdf.findViewById(R.id.iv_back));
        assertTrue(pdf.isFinishing());
        // Closed, it lets go of the document.
        screen.pause().stop().destroy();
    }

    @Test
    public void feedbackIsSent() {
        // Logging a user in here means Users.fromMine finds a token and does not create a user of
        // its own.
        Servers.newUser();
        FeedbackActivity feedback = Users.fromMine(R.id.rl_feedback, FeedbackActivity.class);
        // Suggestion is the type the form has selected when it opens.
        assertEquals("Suggestion", text(feedback.getWindow().getDecorView(), R.id.tv_problem));
        content(feedback).setText("The balance loads slowly");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("me@mail.test");
        Screens.click(feedback.findViewById(R.id.tv_submit_feedback));
        // Sending is asynchronous; the screen finishing signals the server accepted the feedback,
        // and only then is the success toast checked.
        Screens.waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_success), Screens.toast());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        // The screen is built directly, not through Users.fromMine, so this test logs a user in
        // itself.
        Servers.newUser();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Content of only spaces counts as empty, so the form refuses it at once and the toast
        // needs no wait.
        content(feedback).setText("   ");
        Screens.click(feedback.findViewById(R.id.tv_submit_feedback));
        assertEquals(feedback.getString(R.string.enter_feedback_content), Screens.toast());
        // The screen stays open so the content can be corrected.
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aboutUsFindsTheNewerVersionAndDownloadsIt() throws Exception {
        File files = folder.newFolder("stub-files");
        // A 5000-byte package whose first and last bytes differ from the zeros between them, so
        // the final byte-for-byte comparison catches a truncated or shifted copy.
        byte[] apk = new byte[5000];
        apk[0] = 'P';
        apk[4999] = 'K';
        // The file name carries the version 1.0.1 that the update dialog below must offer.
        Files.write(new File(files, "lotus_1.0.1.apk").toPath(), apk);
        System.setProperty("stub.files", files.getAbsolutePath());

        // The app keeps the storage folder of the JVM's first test (FilePathConstant); Robolectric
        // gives each test a new one, and the file provider looks in the current one.
        ShadowEnvironment.setExternalStorageDirectory(new File(FilePathConstant.ROOT_PATH).getParentFile().toPath());

        // Users.fromMine logs a new user in when none is logged in, so this test needs no login of
        // its own.
        AboutUsActivity about = Users.fromMine(R.id.rl_about, AboutUsActivity.class);
        // The app reports version 1.0 here, so the server's 1.0.1 counts as newer.
        assertEquals(about.getString(R.string.current_version, "1.0"), text(about.getWindow().getDecorView(), R.id.tv_version));
        Screens.click(about.findViewById(R.id.rl_version_update));
        // Waits for this dialog type specifically, since ShadowDialog.getLatestDialog returns
        // whichever dialog was shown last.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(about.getString(R.string.new_version, "1.0.1"), text(update.getWindow().getDecorView(), R.id.tv_version));
        assertEquals("Faster wallet loading and fixes.", text(update.getWindow().getDecorView(), R.id.tv_content));

        Screens.click(update.findViewById(R.id.tv_update));
        // The installer intent is started only after the download completes; peeking leaves it
        // queued so the next line can take it.
        Screens.waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // By the time the installer intent is started, the dialog's progress reads 100%.
        assertEquals("100%", text(update.getWindow().getDecorView(), R.id.tv_progress));
        // The installer gets a content URI from the app's file provider, not a file path.
        assertEquals("content://com.hm.lotus.fileprovider/lotus/other/lotus_1.0.1.apk", install.getData().toString());
        // The downloaded copy under FilePathConstant.DOWNLOADS_OTHER must match the served bytes
        // exactly.
        assertArrayEquals(apk, Files.readAllBytes(new File(FilePathConstant.DOWNLOADS_OTHER, "lotus_1.0.1.apk").toPath()));
    }

    @Test
    public void noNewerVersionOpensNoDialog() {
        // Raises the app's version name to 1.0.1, the version the server offers in these tests, so
        // the check finds nothing newer.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionName = "1.0.1";
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        Screens.click(about.findViewById(R.id.rl_version_update));
        // The latest-version toast shows the check has finished; only after that does a missing
        // dialog prove none was shown.
        Screens.waitFor(() -> about.getString(R.string.latest_version).equals(Screens.toast()));
        // Robolectric resets shadow state between tests, so a dialog from an earlier test cannot
        // make this fail.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aMissingUpdatePackageFailsTheDownload() throws Exception {
        // An empty folder: the version check still offers an update, but the package is missing
        // when the download starts.
        System.setProperty("stub.files", folder.newFolder("empty").getAbsolutePath());
        // Needed because the screen is built directly rather than through Users.fromMine.
        Servers.newUser();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        Screens.click(about.findViewById(R.id.rl_version_update));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        Screens.click(update.findViewById(R.id.tv_update));
        Screens.waitFor(() -> about.getString(R.string.download_failed).equals(Screens.toast()));
        // After the failure the progress row is hidden and the update button is enabled again, so
        // the download can be retried.
        assertEquals(View.GONE, update.findViewById(R.id.ll_progress).getVisibility());
        assertTrue(update.findViewById(R.id.tv_update).isEnabled());
        // No installer intent is queued when the download fails.
        assertNull(shadowOf(about).getNextStartedActivity());
    }
}
