/*
 * Robolectric tests that drive the real screens end to end. setUp writes table rows to a temporary
 * folder and answers showapi requests from a MockWebServer. The helpers open screens and let
 * background callbacks land, and each test checks what the user would see or where a tap leads.
 */
package com.melmetix.shengruide.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmetix.shengruide.MyApplication;
import com.melmetix.shengruide.R;
import com.melmetix.shengruide.baseui.BaseActivity;
import com.melmetix.shengruide.baseui.WebActivity;
import com.melmetix.shengruide.business.activity.CityListActivity;
import com.melmetix.shengruide.business.activity.ConditionActivity;
import com.melmetix.shengruide.business.activity.MainActivity;
import com.melmetix.shengruide.business.activity.PolicyDetailActivity;
import com.melmetix.shengruide.business.activity.PolicyListActivity;
import com.melmetix.shengruide.business.activity.QueryActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The app on the stubs, 20 "Express" and 2 "PolicyNews" rows, and showapi on a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The road list the server returns for proId=11; tests change it, or set it to null to get
     * "{}".
     */
    private String conditions = "[{\"road\":\"R1\"},{\"road\":\"R2\"},{\"road\":\"R3\"}]";
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Static state survives between tests, so both provinces are reset and no located province
        // is set.
        MyApplication.cCity = MyApplication.lCity = null;
        System.clearProperty("baidu.province");
        // bmob.data names the folder of JSON files that hold the table rows; tests set it to
        // "none" to get no rows.
        System.setProperty("bmob.data", folder.getRoot().getPath());
        String rows = "";
        // Twenty rows without names: i=0 gives phone "90" and url "u0", and i=19 gives url "u19";
        // substring(1) drops the leading comma.
        for (int i = 0; i < 20; i++) {
            rows += ",{\"phone\":\"9" + i + "\",\"url\":\"u" + i + "\"}";
        }
        Files.writeString(folder.newFile("Express.json").toPath(), "[" + rows.substring(1) + "]");
        Files.writeString(folder.newFile("PolicyNews.json").toPath(), "[{\"title\":\"t0\"},{\"title\":\"t1\"}]");
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The form body is URL-decoded and the regex keeps only the prov value, so prov 北京
                // yields p0 "北京0", which shows which province was asked for.
                String form = URLDecoder.decode(request.getBody().readUtf8(), StandardCharsets.UTF_8);
                String prov = form.replaceAll(".*prov=([^&]*).*", "$1");
                // Path /138-46 gets one full price entry and one empty one; other paths get the
                // road list only for proId=11 while conditions is set, and "{}" otherwise.
                return new MockResponse().setBody(request.getPath().equals("/138-46")
                        ? "{\"showapi_res_body\":{\"list\":[{\"p0\":\"" + prov + "0\",\"p92\":\"92\",\"p95\":\"95\",\"p98\":\"98\"},{}]}}"
                        : form.contains("proId=11") && conditions != null ? "{\"showapi_res_body\":{\"result\":" + conditions + "}}" : "{}");
            }
        });
        // Points OkHttpUtil at the mock server, keeping the path of each request.
        System.setProperty("showapi.url", server.url("/").toString());
    }

    private Activity open(Class<? extends Activity> screen, Intent intent) throws Exception {
        // setup() runs the create, start and resume callbacks; idle then lets pending network
        // answers reach the screen.
        activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private <T> T fragment(Class<? extends Activity> screen, Intent intent) throws Exception {
        // The cast to T is unchecked, so a wrong type fails only where the caller uses the result.
        return (T) ((BaseActivity) open(screen, intent)).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private HomeFragment home() throws Exception {
        return fragment(MainActivity.class, null);
    }

    private void idle() throws Exception {
        // Sixteen rounds of 25 ms real sleep let the OkHttp threads answer, and each round is
        // followed by 10 ms of main-looper time, which runs the posted callbacks.
        for (int i = 0; i < 16; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private Intent next() {
        // Pops the next started intent, or null when nothing was started.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    private static String web(Intent intent) {
        return intent.getAction() + " " + intent.getStringExtra("url") + " " + intent.getBooleanExtra("isShowToolbar", true);
    }

    private static View content(Activity activity) {
        // The view passed to setContentView sits as the first child of the content frame.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View row(View rv, int position) {
        // Only laid-out rows have a holder; an off-screen position throws a NullPointerException.
        return ((RecyclerView) rv).findViewHolderForAdapterPosition(position).itemView;
    }

    private void scroll(ExpressFragment1 express) throws Exception {
        // Scrolling to the top first lets the following downward scroll report dy > 0 and stop at
        // the end, so the list's end-of-scroll check fires again.
        express.rvContact.scrollBy(0, -100000);
        express.rvContact.scrollBy(0, 100000);
        idle();
    }

    private void refresh(ExpressFragment1 express) throws Exception {
        // Calls the listener held in SwipeRefreshLayout's private mListener field directly instead
        // of simulating a pull.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(express.sw, "mListener").onRefresh();
        idle();
    }

    private static int count(View rv) {
        return ((RecyclerView) rv).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsTilesPricesConditionsAndNewsAndOutlivesBadAnswers() throws Exception {
        HomeFragment home = home();
        // Row 2 of the three tiles reads "物流快递".
        assertEquals("物流快递 3", ((TextView) row(home.rvWork, 2)).getText() + " " + count(home.rvWork));
        // No province is located in setUp, yet the price request carried prov 北京, and the first
        // list entry fills the four price views.
        assertEquals("北京0 92 95 98", home.tv0.getText() + " " + home.tv1.getText() + " " + home.tv2.getText() + " " + home.tv3.getText());
        // There are three road rows with no content, so row 1 reads "R2" and then "null"; there
        // are also two news rows.
        assertEquals("R2\nnull 2 2", ((TextView) row(home.rv1, 1)).getText() + " " + count(home.rv1) + " " + count(home.rv2));
        conditions = "[{\"road\":\"R1\"}]";
        // A fresh home screen reflects the changed server answer.
        assertEquals(1, count(home().rv1));
        conditions = null;
        System.setProperty("bmob.data", "none");
        home = home();
        // With "{}" roads and no table rows both lists stay empty, while the prices still load.
        assertEquals("0 0 北京0", count(home.rv1) + " " + count(home.rv2) + " " + home.tv0.getText());
    }

    @Test
    public void tilesAndLinksOpenTheirScreens() throws Exception {
        HomeFragment home = home();
        row(home.rvWork, 0).performClick();
        // Tile 0 resolves to no activity of the app, so only the toast appears.
        assertNull(next());
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        row(home.rvWork, 2).performClick();
        assertEquals("query", next().getAction());
        row(home.rv2, 1).performClick();
        // Opening that intent shows the second news row's title, passed through the Parcelable
        // extra.
        assertEquals("t1", open(PolicyDetailActivity.class, next()).getTitle());

        home.getView().findViewById(R.id.tv_more1).performClick();
        // tv_more1 opens the full road list with all three rows.
        assertEquals(3, count(content(open(ConditionActivity.class, next()))));
        home.getView().findViewById(R.id.tv_more2).performClick();
        View news = content(open(PolicyListActivity.class, next()));
        row(news, 1).performClick();
        // A tap in the full news list also leads to the detail action.
        assertEquals("policy.detail 2", next().getAction() + " " + count(news));
    }

    @Test
    public void theFixSetsTheProvinceAndThePickerChangesIt() throws Exception {
        home().tvCity.performClick();
        // Without a located province, the city tap only shows a toast and starts nothing.
        assertEquals("定位中，请稍后! null", ShadowToast.getTextOfLatestToast() + " " + next());

        System.setProperty("baidu.province", "广东省");
        HomeFragment home = home();
        Activity main = activity;
        // The located "广东省" is stored in both fields without its last character, and is shown.
        assertEquals("广东 广东 广东", MyApplication.cCity + " " + MyApplication.lCity + " " + home.tvCity.getText());
        home.tvCity.performClick();
        // The picker is started for a result from the activity, so MainActivity.onActivityResult
        // receives the result.
        var picker = shadowOf(main).getNextStartedActivityForResult();
        Intent intent = picker.intent;
        assertEquals("1024 city.list 广东 广东", picker.requestCode + " " + intent.getAction() + " "
                + intent.getStringExtra("current") + " " + intent.getStringExtra("location"));
        ((ListView) content(open(CityListActivity.class, new Intent(intent)))).performItemClick(null, 9, 0);
        // Position 9, after the header, picks "上海"; its RESULT_OK is then fed to MainActivity,
        // which updates the city and fetches prices again for 上海.
        shadowOf(main).receiveResult(intent, shadowOf(activity).getResultCode(), null);
        idle();
        assertEquals("上海 上海0", home.tvCity.getText() + " " + home.tv0.getText());
    }

    @Test
    public void theBannerPlaysTwoSlidesThatOpenTheirPagesWithoutToolbar() throws Exception {
        HomeFragment home = home();
        View pages = home.banner.getViewPager2().getChildAt(0);
        row(pages, 1).performClick();
        Intent intent = next();
        // Slide 1 opens its page through base.web with the toolbar flag set to false.
        assertEquals("base.web https://www.sohu.com/a/386318029_120643639 false", web(intent));
        // WebActivity hides the action bar and loads exactly the url extra.
        assertFalse(((WebActivity) open(WebActivity.class, intent)).getSupportActionBar().isShowing());
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) content(activity)).getLastLoadedUrl());
        // Four seconds of looper time let the banner advance, so the current slide now opens the
        // other page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        row(pages, home.banner.getCurrentItem()).performClick();
        assertEquals("base.web http://www.360che.com/news/190506/110476.html false", web(next()));
    }

    @Test
    public void expressPagesRefreshAndResumeWithoutDuplicates() throws Exception {
        ExpressFragment1 express = fragment(QueryActivity.class, new Intent("query1"));
        // The first page holds 15 of the 20 rows.
        assertEquals(15, count(express.rvContact));
        scroll(express);
        // One scroll to the bottom appends the remaining 5.
        assertEquals(20, count(express.rvContact));
        scroll(express);
        // At the end, another scroll adds nothing and shows a toast instead.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        row(express.rvContact, 19).performClick();
        assertEquals("base.web u19 false", web(next()));
        refresh(express);
        // A refresh replaces the rows with the first page instead of adding to them.
        assertEquals(15, count(express.rvContact));
        scroll(express);
        express.onResume();
        idle();
        // Resuming after a scroll goes back to the 15 rows of the first page.
        assertEquals(15, count(express.rvContact));

        System.setProperty("bmob.data", "none");
        express.sw.setRefreshing(true);
        refresh(express);
        // A refresh that gets no rows still stops the spinner.
        assertFalse(express.sw.isRefreshing());
        scroll(express);
        System.setProperty("bmob.data", folder.getRoot().getPath());
        scroll(express);
        // Once rows are available again, the next scroll brings the list to 20 rows with no
        // duplicates.
        assertEquals(20, count(express.rvContact));
    }

    @Test
    public void theExpressTileRowsOfferACallOrTheirPage() throws Exception {
        row(home().rvWork, 2).performClick();
        ExpressFragment1 express = fragment(QueryActivity.class, next());
        row(express.rvContact, 0).performClick();
        var dialog = ShadowDialog.getLatestDialog();
        // Row 0's dialog offers tv_alert_query1 to dial the row's phone and tv_alert_query2 to
        // open its url.
        dialog.findViewById(R.id.tv_alert_query1).performClick();
        Intent dial = next();
        // Dialing starts ACTION_DIAL for tel:90 and closes the dialog.
        assertEquals(Intent.ACTION_DIAL + " tel:90 false", dial.getAction() + " " + dial.getData() + " " + dialog.isShowing());
        row(express.rvContact, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_query2).performClick();
        assertEquals("base.web u1 false", web(next()));
    }

    @Test
    public void destroyingTheViewUnbindsItOnce() throws Exception {
        HomeFragment home = home();
        // commitNow runs onDestroyView at once, and its unbind sets the bound tvCity to null.
        home.getParentFragmentManager().beginTransaction().remove(home).commitNow();
        assertNull(home.tvCity);
    }

    /** Not a test: the README's start command, which prints the texts of the home screen. */
    @RunWith(RobolectricTestRunner.class)
    public static class Start {

        @Test
        public void start() throws InterruptedException {
            View home = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content);
            // Three seconds of real sleep let the network answers arrive, and one second of looper
            // time then delivers them before printing.
            Thread.sleep(3000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            print(home);
        }

        private void print(View view) {
            // Prints each TextView's text depth-first, in child order.
            if (view instanceof TextView) {
                System.out.println(((TextView) view).getText());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
