package com.tms.tada.news;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.service.SignedInTest;

import org.junit.Test;

import mypage.MyPageFragment;

public class NewsJobTest extends SignedInTest {
    @Test
    public void myPageNewsListsTheServersNewsAndOpensAnArticle() {
        TabManagerActivity home = home();
        click(home, R.id.tab_my_page);
        pause();
        MyPageFragment.instance.binding.rowFour.performClick();
        MyNewsActivity news = follow(home, MyNewsActivity.class);
        waitFor("the news tabs", () -> news.binding.viewPager.getAdapter() != null);
        pause();
        ListView list = news.findViewById(R.id.lv_news_list);
        assertEquals(2, list.getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        NewsContentActivity article = follow(news, NewsContentActivity.class);
        waitFor("the article", () -> article.binding.detailModel != null);
        assertEquals("春節期間道路救援服務公告", article.binding.titleText.getText().toString());
    }
}
