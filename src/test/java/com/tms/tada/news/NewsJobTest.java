/*
 * Drives two news journeys in the app under Robolectric. The first opens My Page's news row, waits
 * for the news pager, counts two entries and opens the first article. The second launches the tab
 * activity with a push intent carrying id and type extras and checks the article it opens. It then
 * checks that a pause and resume start no further screen, and that an unknown id ends in an error
 * toast.
 */
package com.tms.tada.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.tms.tada.R;
import com.tms.tada.AppTestBase;
import com.tms.tada.TabManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import mypage.MyPageFragment;

public class NewsJobTest extends AppTestBase {
    @Test
    public void myPageNewsListsTheServersNewsAndOpensAnArticle() {
        TabManagerActivity home = signedIn();
        click(home, R.id.tab_my_page);
        pause();
        MyPageFragment.instance.binding.rowFour.performClick();
        MyNewsActivity news = follow(home, MyNewsActivity.class);
        // The list is looked up only after the pager has an adapter, and pause() runs before its
        // rows are counted.
        waitFor("the news tabs", () -> news.binding.viewPager.getAdapter() != null);
        pause();
        ListView list = news.findViewById(R.id.lv_news_list);
        assertEquals(2, list.getCount());
        // Position 0 is clicked, so the title asserted below must belong to the first entry the
        // list shows.
        list.performItemClick(list.getChildAt(0), 0, 0);
        NewsContentActivity article = follow(news, NewsContentActivity.class);
        waitFor("the article", () -> article.binding.detailModel != null);
        assertEquals("春節期間道路救援服務公告", article.binding.titleText.getText().toString());
    }

    /** A news push tap opens its article once, however often the home resumes; a lost article says so. */
    @Test
    public void aNewsPushOpensItsArticleOnce() {
        signedIn();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), TabManagerActivity.class)
                .putExtra("id", "3").putExtra("type", "1");
        ActivityController<TabManagerActivity> tabs = Robolectric.buildActivity(TabManagerActivity.class, push).setup();
        NewsContentActivity article = follow(tabs.get(), NewsContentActivity.class);
        waitFor("the article", () -> article.binding.detailModel != null);
        assertEquals("系統維護通知", article.binding.titleText.getText().toString());
        tabs.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Every activity started since the article is drained here; each must have no component,
        // so a resumed home that reopened the article would fail this loop.
        for (Intent next; (next = shadowOf(tabs.get()).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }

        // The same push intent is reused with its target switched to the article screen and its id
        // replaced by one with no news, while type "1" stays.
        push.setClass(RuntimeEnvironment.getApplication(), NewsContentActivity.class).putExtra("id", "99");
        launch(NewsContentActivity.class, push);
        waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("(NewsNotFound)查無此消息", ShadowToast.getTextOfLatestToast());
    }
}
