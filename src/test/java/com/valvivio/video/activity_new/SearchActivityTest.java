/*
 * Tests the search screen against a stub server that holds two users and three videos, one of them
 * live. A keyword, typed or taken from a hot or history tag, fills three sections: users, lives
 * and videos. The helpers read those sections back from their SearchRvAdapter lists, and a
 * section's more link opens SearchResultActivity for that section alone. Keywords are kept per
 * signed-in user in Preferences, newest first. Each test opens the screen itself after the shared
 * seeding.
 */
package com.valvivio.video.activity_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.video.AppTestBase;
import com.valvivio.video.activity.WatchVideoActivity;
import com.valvivio.video.adapter_new.SearchRvAdapter;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.search.SearchVideoEntity;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SearchActivityTest extends AppTestBase {

    /**
     * Set by open. The helpers read it, so each test opens the screen first.
     */
    private SearchActivity mActivity;

    @Before
    public void setUpData() {
        signIn("10001", "Alice");
        server.users.add("20002", "Catherine");
        server.users.add("30003", "Bob");
        // Matching ignores case in these tests. "cat" finds Catherine, the live v1 and the video
        // v3, while "3000" finds user 30003 and both of that user's videos.
        server.search.addVideo("v1", "20002", "Cat live", true);
        server.search.addVideo("v2", "30003", "Dog walk", false);
        server.search.addVideo("v3", "30003", "Cats at home", false);
    }

    private void open() {
        mActivity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** Lets ButterKnife's click debouncer re-enable clicks, which it does on the main looper. */
    @After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Names shown by a result list: user numbers and video ids. */
    private List<String> shown(int listId) {
        List<String> names = new ArrayList<>();
        // A hidden section yields an empty list, so a section without matches compares equal to
        // List.of().
        if (mActivity.findViewById(listId).getVisibility() == View.VISIBLE) {
            for (Object item : ((SearchRvAdapter) ((RecyclerView) mActivity.findViewById(listId)).getAdapter()).getList()) {
                // User rows give getName, which the assertions compare with user numbers. Every
                // other row is taken as a SearchVideoEntity and gives its vid.
                names.add(item instanceof User ? ((User) item).getName() : ((SearchVideoEntity) item).getVid());
            }
        }
        return names;
    }

    private List<String> tags(int flowId) {
        TagFlowLayout flow = mActivity.findViewById(flowId);
        List<String> texts = new ArrayList<>();
        // Children come in the order in which the layout shows its tags.
        for (int i = 0; i < flow.getChildCount(); i++) {
            texts.add(((TextView) flow.getChildAt(i).findViewById(R.id.tv_tag_name)).getText().toString());
        }
        return texts;
    }

    private void searchBox(String text) throws Exception {
        ((EditText) mActivity.findViewById(R.id.et_search_content)).setText(text);
        mActivity.findViewById(R.id.tv_search_btn).performClick();
        // Waiting for the loading dialog to close lets the answer fill the sections before the
        // caller reads them.
        waitFor(() -> !mActivity.isLoadingDialogShowing());
    }

    @Test
    public void hotTagShowsMatchingUsersLivesAndVideos() throws Exception {
        // Recording a search of "cat" makes it the only hot tag the screen loads.
        server.search.searched("cat");
        open();
        waitFor(() -> tags(R.id.tfl_hot).size() == 1);
        assertEquals(List.of("cat"), tags(R.id.tfl_hot));

        ((TagFlowLayout) mActivity.findViewById(R.id.tfl_hot)).getChildAt(0).performClick();
        // A tap on the tag puts its text in the box and searches it as if typed, hence the wait
        // for the loading dialog.
        waitFor(() -> !mActivity.isLoadingDialogShowing());
        assertEquals("cat", ((EditText) mActivity.findViewById(R.id.et_search_content)).getText().toString());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.ll_search_result).getVisibility());
        assertEquals(List.of("20002"), shown(R.id.rv_user_list));
        assertEquals(List.of("v1"), shown(R.id.rv_live_list));
        assertEquals(List.of("v3"), shown(R.id.rv_video_list));
        // A live row opens the live.
        RecyclerView lives = mActivity.findViewById(R.id.rv_live_list);
        // Rows become children only after layout, so the wait keeps getChildAt(0) from being null.
        waitFor(() -> lives.getChildCount() > 0);
        lives.getChildAt(0).performClick();
        // The row starts WatchVideoActivity with the live's id under EXTRA_VID.
        assertEquals("v1", shadowOf(mActivity).getNextStartedActivity().getStringExtra(WatchVideoActivity.EXTRA_VID));

        // An id matches too; a section without matches is hidden.
        searchBox("3000");
        assertEquals(List.of("30003"), shown(R.id.rv_user_list));
        assertEquals(List.of(), shown(R.id.rv_live_list));
        // The live section's more link hides along with the section.
        assertEquals(View.GONE, mActivity.findViewById(R.id.fl_live_more).getVisibility());
        assertEquals(List.of("v2", "v3"), shown(R.id.rv_video_list));
    }

    @Test
    public void moreOpensTheSectionForTheKeyword() throws Exception {
        open();
        searchBox("cat");
        // Only v3 of the videos matches "cat", so the more screen lists one row and its title
        // counts 1.
        mActivity.findViewById(R.id.tv_search_video_more).performClick();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());

        SearchResultActivity more = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        RecyclerView list = more.findViewById(R.id.rv_search_result);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("v3", ((SearchVideoEntity) ((SearchRvAdapter) list.getAdapter()).getItem(0)).getVid());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Videos matching “cat”: 1", ((TextView) more.findViewById(R.id.tv_search_result_title)).getText().toString());
    }

    @Test
    public void keywordsLandInHistoryAndAHistoryTagSearchesAgain() throws Exception {
        open();
        searchBox("dog");
        searchBox("Cat");
        // History shows the newest keyword first and keeps its case.
        assertEquals(List.of("Cat", "dog"), tags(R.id.tfl_history));
        String key = "key_search_history_keyword10001";
        // The key is a fixed prefix plus the user number. The value joins the keywords with a
        // comma after each, newest first.
        assertEquals("Cat,dog,", Preferences.getInstance(YZBApplication.getApp()).getString(key));

        // Clearing the box brings the history label back.
        mActivity.findViewById(R.id.iv_search_clean).performClick();
        waitFor(() -> true);
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.ll_history_label).getVisibility());
        ((TagFlowLayout) mActivity.findViewById(R.id.tfl_history)).getChildAt(1).performClick();
        // Child 1 is "dog". Searching it again moves it to the front instead of adding it twice.
        waitFor(() -> !mActivity.isLoadingDialogShowing());
        assertEquals(List.of("v2"), shown(R.id.rv_video_list));
        assertEquals(List.of("dog", "Cat"), tags(R.id.tfl_history));
        assertEquals("dog,Cat,", Preferences.getInstance(YZBApplication.getApp()).getString(key));
        // A keyword inside an older one ("og" in "dog") is an entry of its own.
        searchBox("og");
        assertEquals("og,dog,Cat,", Preferences.getInstance(YZBApplication.getApp()).getString(key));
        assertEquals(List.of("og", "dog", "Cat"), tags(R.id.tfl_history));

        // Clearing the history empties the tags and removes the key, so getString returns null.
        mActivity.findViewById(R.id.iv_clear_his).performClick();
        assertEquals(List.of(), tags(R.id.tfl_history));
        assertNull(Preferences.getInstance(YZBApplication.getApp()).getString(key));
        assertEquals(mActivity.getString(R.string.clear_history_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noMatchShowsTheEmptyLayout() throws Exception {
        open();
        // "zebra" matches no user or video, so all three sections are empty.
        searchBox("zebra");
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.ll_search_result).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.ll_history_label).getVisibility());
    }

    @Test
    public void emptyBoxIsRefused() throws Exception {
        open();
        // An empty box sends nothing.
        searchBox("");
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.ll_history_label).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Blanks reach the server, which refuses them with its message.
        searchBox("   ");
        // The refusal arrives as a toast once the answer comes back, so the wait comes before
        // reading it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please enter a keyword", ShadowToast.getTextOfLatestToast());
        // A refused search leaves the empty layout hidden, unlike a search without matches.
        assertEquals(View.GONE, mActivity.findViewById(R.id.empty_layout).getVisibility());
    }
}
