/*
 * Drives the community screens end to end under Robolectric against the test shop server. Each
 * test signs members up, seeds posts straight through the server's add route, then opens
 * MainActivity's community tab and works its views with clicks, typed text and synthetic touch
 * drags. Server answers come back asynchronously, so every check on loaded content polls through
 * waitFor, while drag idles the main looper itself. Member identity lives in SPUtil preferences:
 * account and login read and rewrite it to switch members within one test. The static posting
 * lists are cleared before each test.
 */
package com.bravario.myapplication;

import static com.bravario.myapplication.AddressTest.bytes;
import static com.bravario.myapplication.AddressTest.click;
import static com.bravario.myapplication.AddressTest.clickRow;
import static com.bravario.myapplication.AddressTest.clickText;
import static com.bravario.myapplication.AddressTest.fetch;
import static com.bravario.myapplication.AddressTest.insertPicture;
import static com.bravario.myapplication.AddressTest.picture;
import static com.bravario.myapplication.AddressTest.row;
import static com.bravario.myapplication.AddressTest.rowWith;
import static com.bravario.myapplication.AddressTest.text;
import static com.bravario.myapplication.AddressTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bravario.myapplication.Activity.CommunityMyPostActivity;
import com.bravario.myapplication.Activity.CommunityPostingActivity;
import com.bravario.myapplication.Activity.ImageBucketChooseActivity;
import com.bravario.myapplication.Activity.ImageZoomActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.Activity.photoViewActivity;
import com.bravario.myapplication.fragment.CommunityFragment;
import com.bravario.myapplication.utils.SPUtil;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.ArrayList;

/** The community: feed, comments, deleting, my posts, new posts with photos, photo viewer. */
public class CommunityTest extends ShopTestBase {

    /**
     * The posting screen keeps its pictures in static lists, which outlive a test; FileProvider
     * keeps earlier tests' folders (see AddressTest).
     */
    @Before
    public void noPicturesPicked() {
        // Cleared before every test so the posting grid starts with only its add cell; pictures
        // picked in the photo test would otherwise carry into the next test's counts.
        CommunityPostingActivity.mDataList.clear();
        CommunityPostingActivity.mDataphoto.clear();
    }

    @Test
    public void feedShowsPostsRefreshesLoadsMoreAndOffersTheMenuWhenLoggedIn() {
        // A bare activity serves only as the Context for SPUtil and signUp; the screens under test
        // are built afterwards, so they are created after the login has been stored.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        // Enough posts of this user for more than one page.
        for (int i = 1; i <= 12; i++) {
            addPost(app, "Post " + i, "Text " + i);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feed = community(main);
        ListView posts = feed.findViewById(R.id.listview_travel_list);
        // The adapter is set only once the first answer arrives, so both conditions are polled
        // together; reading the count first could meet a null adapter.
        waitFor(() -> posts.getAdapter() != null && rowWith(posts, "Post 12") != null);
        assertEquals(10, posts.getAdapter().getCount());
        View newest = rowWith(posts, "Post 12");
        assertEquals("Text 12", text(newest, R.id.tv_community_content));
        // The feed names a member as Member_ followed by the customer id, the same form account()
        // builds.
        assertEquals("Member_" + SPUtil.getString(app, "customerid"), text(newest, R.id.tv_community_name));
        assertFalse(text(newest, R.id.tv_community_time).isEmpty());
        // The delete icon shows because the post belongs to the logged-in member; the deleting
        // test checks that other members' posts have none.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.iv_community_delete).getVisibility());

        // Pulled up at the bottom: the next page is added.
        drag(feed.findViewById(R.id.refreshLayout), -600);
        // A count above ten shows that page two was appended to page one rather than replacing it,
        // which would have left only two rows.
        waitFor(() -> posts.getAdapter().getCount() > 10);
        assertNotNull(rowWith(posts, "Post 1"));
        // Pulled down: page one again.
        drag(feed.findViewById(R.id.refreshLayout), 600);
        // Refreshing replaces the list with page one, so the count drops back to exactly ten.
        waitFor(() -> posts.getAdapter().getCount() == 10);

        // The floating menu opens the posting and my-posts buttons.
        assertEquals(View.GONE, feed.findViewById(R.id.fab_edit).getVisibility());
        // fab_add toggles the menu: the first click shows the edit and my-posts buttons, the
        // second hides them again.
        click(feed.findViewById(R.id.fab_add));
        assertEquals(View.VISIBLE, feed.findViewById(R.id.fab_edit).getVisibility());
        assertEquals(View.VISIBLE, feed.findViewById(R.id.fab_message).getVisibility());
        click(feed.findViewById(R.id.fab_add));
        assertEquals(View.GONE, feed.findViewById(R.id.fab_message).getVisibility());
    }

    @Test
    public void commentsAndRepliesAreStoredAndShownUnderThePost() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        // Read right after each sign-up, because the next signUp overwrites the stored login;
        // author and reader keep both identities for later checks.
        String[] author = account(app);
        addPost(app, "Which line is fastest?", "For a parcel of 2 kg.");
        // The second sign-up makes the reader the logged-in member, so the comment below comes
        // from someone other than the post's author.
        signUp(app);
        String[] reader = account(app);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feed = community(main);
        ListView posts = feed.findViewById(R.id.listview_travel_list);
        waitFor(() -> posts.getAdapter() != null && rowWith(posts, "Which line is fastest?") != null);
        click(rowWith(posts, "Which line is fastest?").findViewById(R.id.ll_community_comment));
        assertEquals(View.VISIBLE, feed.findViewById(R.id.rl_comment_input).getVisibility());
        // The hint names whom the comment goes to: a fixed prefix followed by the post author's
        // display name.
        assertEquals("评论" + author[1], ((android.widget.EditText) feed.findViewById(R.id.et_comment_input)).getHint().toString());
        click(feed.findViewById(R.id.btn_comment_send));
        // With an empty box, send only shows this toast and leaves the input bar open.
        assertEquals("请输入你想说的评论！", ShadowToast.getTextOfLatestToast());
        type(feed, R.id.et_comment_input, "The express line.");
        click(feed.findViewById(R.id.btn_comment_send));
        // The bar hides as soon as send is pressed, before the answer, which is why the success
        // toast is waited for afterwards.
        assertEquals(View.GONE, feed.findViewById(R.id.rl_comment_input).getVisibility());
        waitFor(() -> "发表评论成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> comment(posts, "Which line is fastest?", "The express line.") != null);
        // A plain comment is labelled with its writer's display name alone.
        assertEquals(reader[1], text(comment(posts, "Which line is fastest?", "The express line."), R.id.tv_comment_name));

        // The author answers the comment.
        login(app, author);
        // A new MainActivity is built after the login switch, so its feed is created with the
        // author's stored identity.
        MainActivity authors = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feed2 = community(authors);
        ListView posts2 = feed2.findViewById(R.id.listview_travel_list);
        waitFor(() -> posts2.getAdapter() != null && comment(posts2, "Which line is fastest?", "The express line.") != null);
        // Clicking an existing comment switches the box to reply mode, shown by the hint's other
        // prefix and the commenter's name.
        click(comment(posts2, "Which line is fastest?", "The express line.").findViewById(R.id.ll_comment));
        assertEquals("回复" + reader[1], ((android.widget.EditText) feed2.findViewById(R.id.et_comment_input)).getHint().toString());
        type(feed2, R.id.et_comment_input, "Thanks!");
        click(feed2.findViewById(R.id.btn_comment_send));
        waitFor(() -> comment(posts2, "Which line is fastest?", "Thanks!") != null);
        // A reply is labelled replier, separator, replied-to: with ids 7 and 8 it reads "Member_7
        // 回复 Member_8".
        assertEquals(author[1] + " 回复 " + reader[1],
                text(comment(posts2, "Which line is fastest?", "Thanks!"), R.id.tv_comment_name));
    }

    @Test
    public void ownPostIsDeletedAfterConfirmingAndOthersCannotBe() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        // This post is made before the second sign-up, so it belongs to a member other than the
        // one viewing the feed.
        addPost(app, "Someone else's scale", "Also for sale.");
        signUp(app);
        addPost(app, "Selling my old scale", "Works well.");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feed = community(main);
        ListView posts = feed.findViewById(R.id.listview_travel_list);
        waitFor(() -> posts.getAdapter() != null && rowWith(posts, "Selling my old scale") != null);
        // Another member's post gets no delete icon.
        assertEquals(View.GONE, rowWith(posts, "Someone else's scale").findViewById(R.id.iv_community_delete).getVisibility());

        View own = rowWith(posts, "Selling my old scale");
        click(own.findViewById(R.id.iv_community_delete));
        // The first dialog button backs out, so the row must still be there.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂不删除");
        assertNotNull(rowWith(posts, "Selling my old scale"));
        click(rowWith(posts, "Selling my old scale").findViewById(R.id.iv_community_delete));
        // The other button confirms; the toast comes with the server's answer and the row goes
        // once the list reloads.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即删除");
        waitFor(() -> "删除帖子成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rowWith(posts, "Selling my old scale") == null);
        // Checks the server side too: the member's relation listing reports a total of zero, since
        // the deleted post was that member's only one.
        assertEquals(0, post("api/app_community/relation", "customer_id", SPUtil.getString(app, "customerid"),
                "page", "1", "limit", "10", "api_token", SPUtil.getString(app, "token"))
                .getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void myPostsListOnlyTheUsersOwnPosts() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        // Two posts for the first member and one for the second (other); a third member with no
        // posts is left logged in.
        addPost(app, "Mine 1", "First.");
        addPost(app, "Mine 2", "Second.");
        signUp(app);
        addPost(app, "Not mine", "Another member.");
        String[] other = account(app);
        signUp(app);

        // A member without posts sees the empty note.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feed = community(main);
        // The my-posts screen is reached through the floating menu: fab_add opens it and
        // fab_message starts CommunityMyPostActivity.
        click(feed.findViewById(R.id.fab_add));
        click(feed.findViewById(R.id.fab_message));
        CommunityMyPostActivity none = next(main, CommunityMyPostActivity.class);
        // The empty note turns visible only after the server has answered, hence the poll.
        waitFor(() -> none.findViewById(R.id.cart_ll_without).getVisibility() == View.VISIBLE);

        // With the stored login switched to the second member, a fresh my-posts screen lists that
        // member's one post and none of the first member's two.
        login(app, other);
        CommunityMyPostActivity mine = Robolectric.buildActivity(CommunityMyPostActivity.class).setup().get();
        ListView posts = mine.findViewById(R.id.listview_travel_list);
        waitFor(() -> posts.getAdapter() != null);
        assertEquals(1, posts.getAdapter().getCount());
        assertNotNull(rowWith(posts, "Not mine"));
        // Own posts on this screen also carry the delete icon.
        assertEquals(View.VISIBLE, rowWith(posts, "Not mine").findViewById(R.id.iv_community_delete).getVisibility());
    }

    /** Native graphics: the picture type the upload names comes from decoding the file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newPostWithAlbumAndCameraPhotosShowsInTheFeedAndOpensFullScreen() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        // Photo permissions are granted up front, so the album and the camera paths run without a
        // permission prompt.
        shadowOf(app.getApplication()).grantPermissions(AddressTest.PHOTO_PERMISSIONS);
        // Three pictures in two folders, two in DCIM and one in Pictures; the album later lists
        // two folders and counts 2 for DCIM.
        insertPicture(app, picture(app, "beach.jpg"), "DCIM");
        insertPicture(app, picture(app, "harbour.jpg"), "DCIM");
        insertPicture(app, picture(app, "receipt.jpg"), "Pictures");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feed = community(main);
        click(feed.findViewById(R.id.fab_add));
        click(feed.findViewById(R.id.fab_edit));
        CommunityPostingActivity posting = next(main, CommunityPostingActivity.class);
        type(posting, R.id.et_post_title, "Holiday parcel");
        type(posting, R.id.et_post_content, "Two photos of what arrived.");

        // The add cell opens the album: pictures by folder, two picked from "DCIM".
        GridView grid = posting.findViewById(R.id.post_gridview);
        // With no picture picked, position 0 is the add cell; its dialog offers album or camera.
        clickRow(grid, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        ImageBucketChooseActivity album = next(posting, ImageBucketChooseActivity.class);
        ListView folders = album.findViewById(R.id.lv_bucket);
        assertEquals(2, folders.getAdapter().getCount());
        assertEquals(album.getString(R.string.home_album_count, 2), text(rowWith(folders, "DCIM"), R.id.tv_bucket_count));
        clickRow(folders, "DCIM");
        GridView pictures = album.findViewById(R.id.gv_bucket_images);
        clickRow(pictures, 0);
        clickRow(pictures, 1);
        // After two picks the done button's text is formatted from 2 and 9.
        assertEquals(album.getString(R.string.home_album_done, 2, 9), text(album, R.id.faultrecoad));
        // Done starts the posting screen anew with an intent; the test builds that screen itself
        // from the intent, since Robolectric does not launch started activities.
        click(album.findViewById(R.id.faultrecoad));
        // The posting screen comes back with the pictures, the draft text kept.
        ActivityController<CommunityPostingActivity> screen = Robolectric.buildActivity(CommunityPostingActivity.class,
                shadowOf(album).getNextStartedActivity()).setup();
        CommunityPostingActivity withPictures = screen.get();
        // The title comes back on the new instance because the draft is kept under post_title in
        // SPUtil, which is emptied once the post is published (checked below).
        assertEquals("Holiday parcel", text(withPictures, R.id.et_post_title));
        GridView grid2 = withPictures.findViewById(R.id.post_gridview);
        // Three cells: the two pictures plus the add cell.
        assertEquals(3, grid2.getAdapter().getCount());

        // A picture opened full size can be removed.
        clickRow(grid2, 1);
        // Opening the second picture shows 2/2; removing it there leaves 1/1.
        ImageZoomActivity zoom = next(withPictures, ImageZoomActivity.class);
        assertEquals("2/2", text(zoom, R.id.toptitle));
        click(zoom.findViewById(R.id.faultrecoad));
        assertEquals("1/1", text(zoom, R.id.toptitle));
        click(zoom.findViewById(R.id.back));
        // Back on the posting screen one picture is left.
        screen.pause().resume();
        assertEquals(2, grid2.getAdapter().getCount());

        // The camera writes a photo where the screen asked.
        clickRow(grid2, 1);
        // With one picture, position 1 is the add cell again; this time the camera is chosen.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相机");
        ShadowActivity.IntentForResult camera = shadowOf(withPictures).getNextStartedActivityForResult();
        // The camera intent names where the photo must go through EXTRA_OUTPUT; the test writes a
        // JPEG there itself, in place of a camera app.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(bytes(picture(app, "camera.jpg")));
        }
        // The result is delivered between pause and resume, as the platform does for an activity
        // coming back, so resuming picks up the new photo.
        screen.pause();
        shadowOf(withPictures).receiveResult(camera.intent, Activity.RESULT_OK, null);
        screen.resume();
        // Album picture, camera photo and the add cell.
        assertEquals(3, grid2.getAdapter().getCount());

        click(withPictures.findViewById(R.id.faultrecoad));
        // Publishing uploads title, text and pictures; the screen finishes, then the success toast
        // and the emptied draft title are checked.
        waitFor(withPictures::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtil.getString(app, "post_title"));

        // Pulled down, the feed shows the post with its two pictures.
        ListView posts = feed.findViewById(R.id.listview_travel_list);
        // The post was added after the feed loaded, so a pull-down refresh is needed to see it.
        drag(feed.findViewById(R.id.refreshLayout), 600);
        waitFor(() -> rowWith(posts, "Holiday parcel") != null);
        GridView photos = rowWith(posts, "Holiday parcel").findViewById(R.id.gv_community_colour);
        // Two thumbnails: the album picture removed on the zoom screen was not uploaded, leaving
        // one album picture and the camera photo.
        assertEquals(2, photos.getAdapter().getCount());
        clickRow(photos, 1);
        photoViewActivity viewer = next(main, photoViewActivity.class);
        // The thumbnail at index 1 opens the viewer on 2/2.
        assertEquals("2/2", text(viewer, R.id.tv_photo_index));
        // The pictures are the ones the server keeps: JPEGs made from the photos.
        ArrayList<String> urls = viewer.getIntent().getStringArrayListExtra("dataBean");
        // The viewer gets the image URLs in the dataBean extra; the served file begins with FF D8,
        // the JPEG start-of-image marker.
        byte[] served = fetch(urls.get(1));
        assertEquals((byte) 0xFF, served[0]);
        assertEquals((byte) 0xD8, served[1]);
        ViewPager pager = viewer.findViewById(R.id.vp_photo);
        // Tapping the shown picture closes the viewer.
        click(pager.getChildAt(0));
        assertTrue(viewer.isFinishing());

        // And in my posts.
        CommunityMyPostActivity mine = Robolectric.buildActivity(CommunityMyPostActivity.class).setup().get();
        ListView minePosts = mine.findViewById(R.id.listview_travel_list);
        // The new post also appears among the member's own posts.
        waitFor(() -> minePosts.getAdapter() != null && rowWith(minePosts, "Holiday parcel") != null);
    }

    @Test
    public void postingNeedsTitleAndTextKeepsTheDraftAndATextPostReloadsTheFeed() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Logged out, the feed offers no posting menu.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a stored login the add button stays hidden.
        assertEquals(View.GONE, community(guest).findViewById(R.id.fab_add).getVisibility());

        signUp(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feed = community(main);
        click(feed.findViewById(R.id.fab_add));
        click(feed.findViewById(R.id.fab_edit));
        // The started intent is peeked, not consumed, so next() can still take it, and the same
        // intent later carries the result back to main.
        Intent opened = shadowOf(main).peekNextStartedActivityForResult().intent;
        CommunityPostingActivity posting = next(main, CommunityPostingActivity.class);
        // An empty title is checked first, then empty content; each blocks publishing with its own
        // toast.
        click(posting.findViewById(R.id.faultrecoad));
        assertEquals("帖子标题不能为空", ShadowToast.getTextOfLatestToast());
        type(posting, R.id.et_post_title, "Customs question");
        click(posting.findViewById(R.id.faultrecoad));
        assertEquals("帖子内容不能为空", ShadowToast.getTextOfLatestToast());

        // Left by the text arrow, the draft is kept for next time; by the back icon it is dropped.
        click(posting.findViewById(R.id.tv_back));
        // A new posting screen fills the title from the kept draft.
        CommunityPostingActivity again = Robolectric.buildActivity(CommunityPostingActivity.class).setup().get();
        assertEquals("Customs question", text(again, R.id.et_post_title));
        // The back icon drops the draft, so the next posting screen starts empty.
        click(again.findViewById(R.id.back));
        CommunityPostingActivity empty = Robolectric.buildActivity(CommunityPostingActivity.class).setup().get();
        assertEquals("", text(empty, R.id.et_post_title));

        type(empty, R.id.et_post_title, "Customs question");
        type(empty, R.id.et_post_content, "Do I pay duty on used clothes?");
        click(empty.findViewById(R.id.faultrecoad));
        waitFor(empty::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The feed that asked for the post reloads and shows it first.
        shadowOf(main).receiveResult(opened, shadowOf(empty).getResultCode(), shadowOf(empty).getResultIntent());
        ListView posts = feed.findViewById(R.id.listview_travel_list);
        // Row 0 is the newest post; a text post has no pictures, so its photo grid is empty.
        waitFor(() -> posts.getAdapter() != null && "Customs question".equals(text(row(posts, 0), R.id.tv_community_title)));
        assertEquals(0, ((GridView) row(posts, 0).findViewById(R.id.gv_community_colour)).getAdapter().getCount());
    }

    @Test
    public void expiredTokenOnTheFeedAsksToRetryAndFetchesANewOne() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the main screen settle with the good token; only then is the stored token
        // swapped for one the server rejects, so the community tab's first load meets it.
        shadowOf(Looper.getMainLooper()).idle();
        SPUtil.putObject(app, "token", "expired");
        View feed = community(main);
        // The feed answers the rejection with a retry toast and stores a fresh token; both are
        // polled together because they arrive asynchronously.
        waitFor(() -> "由于您长时间没有使用手机，请重试操作".equals(ShadowToast.getTextOfLatestToast())
                && !SPUtil.getString(app, "token").equals("expired"));
        ListView posts = feed.findViewById(R.id.listview_travel_list);
        // The failed load leaves the list without an adapter.
        assertNull(posts.getAdapter());
        // Pulled down, the feed loads with the new token.
        drag(feed.findViewById(R.id.refreshLayout), 600);
        // The refresh runs with the renewed token and fills the list.
        waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getCount() > 0);
    }

    @Test
    public void commentBarFollowsTheKeyboard() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View feed = community(main);
        View bar = feed.findViewById(R.id.rl_comment_input);
        View decor = main.getWindow().getDecorView();
        assertEquals(View.GONE, bar.getVisibility());

        // Half the window covered: the bar shows and is lifted above the keyboard by a bottom
        // margin.
        keyboard(main, decor.getRootView().getHeight() / 2);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(((RelativeLayout.LayoutParams) bar.getLayoutParams()).bottomMargin > 0);
        // Height 0 means closed, so the bar hides again.
        keyboard(main, 0);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /**
     * The soft keyboard covering that many px of the window's bottom (0: closed). Robolectric
     * answers the display's size as the window's visible frame, so the display shrinks by the
     * keyboard while the window keeps its height, and the window's views hear of it after a
     * layout.
     */
    static void keyboard(Activity activity, int height) {
        View decor = activity.getWindow().getDecorView();
        Display display = ShadowDisplay.getDefaultDisplay();
        // For a 1920 px window and a 960 px keyboard the display reports 960, so the visible frame
        // ends 960 px above the bottom.
        shadowOf(display).setHeight(decor.getRootView().getHeight() - height);
        // Fires the global-layout listeners directly instead of waiting for a real layout pass.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    /** The customer id and the name the community shows of the logged-in account. */
    static String[] account(Activity app) {
        String id = SPUtil.getString(app, "customerid");
        // Index 0 is the id, 1 the name the community shows, 2 the stored nickname, which login()
        // writes back.
        return new String[]{id, "Member_" + id, SPUtil.getString(app, "Nickname")};
    }

    /** Stores an account signed up earlier as the logged-in one again. */
    static void login(Activity app, String[] account) {
        // Only id and nickname are restored; the stored token stays the one from the last sign-up.
        SPUtil.putObject(app, "customerid", account[0]);
        SPUtil.putObject(app, "Nickname", account[2]);
    }

    /** The comment row with that text under the post with that title, or null. */
    static View comment(ListView posts, String title, String text) {
        // Null while the post's row is not laid out yet, so callers can poll this in waitFor.
        View post = rowWith(posts, title);
        if (post == null) {
            return null;
        }
        // Comments sit in a list nested inside each post row and are matched by their text.
        return rowWith(post.findViewById(R.id.lv_community_comment), text);
    }

    /** A post through the route the posting screen sends, without pictures. */
    static void addPost(Activity app, String title, String text) {
        // Type 2 with an empty image field is the form a post without pictures takes here.
        JsonObject answer = post("api/community/add", "customer_id", SPUtil.getString(app, "customerid"),
                "type", "2", "image", "", "comment", text, "title", title, "api_token", SPUtil.getString(app, "token"));
        // Code 1 is the server's success answer; anything else fails the test at once.
        assertEquals(1, answer.get("code").getAsInt());
    }

    /** Opens the community tab of the main screen; answers the fragment's view. */
    static View community(MainActivity main) {
        // Clicking the tab brings up the fragment; its view is then found by type among the
        // manager's fragments.
        click(main.findViewById(R.id.id_tab_community));
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no community page");
    }

    /** A finger drag over the refresh layout: down, then dy px (positive pulls down), then up. */
    static void drag(SmartRefreshLayout layout, float dy) {
        // Relies on the refresh layout's first child being the feed's ListView.
        ListView list = (ListView) layout.getChildAt(0);
        // All rows laid out at once, so the list is at its top and its bottom.
        row(list, 0);
        // Every event shares the down time t; the move comes in two steps so the layout sees a
        // partial move before the end point.
        long t = SystemClock.uptimeMillis();
        float x = 100;
        // Starting at y 800 keeps an upward pull on screen: dy -600 ends at 200.
        float y = 800;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idles the main looper so the work the gesture posts runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
