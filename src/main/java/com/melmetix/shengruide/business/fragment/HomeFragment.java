/*
 * Builds the home screen: a fixed three-entry menu grid, a two-slide banner, up to two
 * road-condition results, up to ten policy news rows from Bmob, and four fuel prices for a
 * province. onViewCreated sets up views and adapters first, then starts Baidu location, then fires
 * three independent async requests whose callbacks write into those adapters and text views. The
 * location listener stores the province in MyApplication.cCity and lCity. toCity needs lCity
 * before it opens the city picker, and setCity reloads prices for the current cCity.
 */
package com.melmetix.shengruide.business.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.melmetix.shengruide.MyApplication;
import com.melmetix.shengruide.R;
import com.melmetix.shengruide.baseui.BaseFragment;
import com.melmetix.shengruide.baseui.listener.OnRcvItemClickListener;
import com.melmetix.shengruide.baseui.utils.IntentCenter;
import com.melmetix.shengruide.business.adapter.ConditionRecyclerAdapter;
import com.melmetix.shengruide.business.adapter.MenuRecyclerAdapter;
import com.melmetix.shengruide.business.adapter.MyBannerAdapter;
import com.melmetix.shengruide.business.adapter.PolicyNewsAdapter;
import com.melmetix.shengruide.business.model.BannerModel;
import com.melmetix.shengruide.business.model.Condition;
import com.melmetix.shengruide.business.model.MenuModel;
import com.melmetix.shengruide.business.model.OilPrice;
import com.melmetix.shengruide.business.model.PolicyNews;
import com.melmetix.shengruide.business.util.GsonUtils;
import com.melmetix.shengruide.business.util.OkHttpUtil;
import com.melmetix.shengruide.business.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.rv_home_1)
    RecyclerView rv1;
    @BindView(R.id.rv_home_2)
    RecyclerView rv2;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_home_city)
    TextView tvCity;
    @BindView(R.id.nested)
    NestedScrollView scrollview;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_0)
    TextView tv0;
    // 定位
    private LocationClient mLocationClient;

    private ConditionRecyclerAdapter mAdapter;
    private PolicyNewsAdapter mPolicyNewsAdapter;

    /**
     * Paging state changed only by the scroll listener, where page rises from 1 to at most 3.
     */
    private int pageSize = 3;
    private int page = 1;
    private int currentSize = 0;

    /**
     * Sent as proId to the road-condition request.
     */
    private String id = "11";

    private List<Condition.ShowapiResBodyBean.ResultBean> mList = new ArrayList<>();
    private List<PolicyNews> mPolicyNews = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        useBanner();
        initLocation();
        // Location has usually not answered yet at this point, so an empty or null cCity falls
        // back to a fixed province name.
        if (TextUtils.isEmpty(MyApplication.cCity)){
            getData("北京");
        }else{
            getData(MyApplication.cCity);
        }

        // These requests run independently, and their callbacks may arrive in any order.
        getData();
        getConditionData(id);

    }

    @OnClick(R.id.tv_home_city)
    public void toCity(){
        // Only the location listener sets lCity, so null means there is no fix yet. The picker
        // receives both the current and the located province, with request code 1024.
        if (MyApplication.lCity == null){
            ToastUtils.getInstance().showLongMessage("定位中，请稍后!");

        }else{
            Bundle bundle = new Bundle();
            bundle.putString("current", MyApplication.cCity);
            bundle.putString("location",MyApplication.lCity);
            IntentCenter.startActivityByPathForResult(
                    getBaseActivity(), "/city/list",
                    bundle, 1024);
        }
    }

    /**
     * The no-argument overload loads up to 10 PolicyNews rows and replaces the list on success.
     */
    private void getData(){
        BmobQuery<PolicyNews> query = new BmobQuery<>("PolicyNews");
        query.setLimit(10);//设置每页多少条数据
        query.findObjects(new FindListener<PolicyNews>() {
            @Override
            public void done(List<PolicyNews> list, BmobException e) {
                // A failed query keeps the old rows.
                if (e == null){
                    mPolicyNewsAdapter.clear();
                    mPolicyNewsAdapter.appendToList(list);
                }
            }
        });
    }

    //回调选择的城市信息
    public void setCity(){
       // Reads MyApplication.cCity, so that value must be set before this call; then it shows the
       // province and refetches its prices.
       tvCity.setText(MyApplication.cCity);
       getData(MyApplication.cCity);
    }

    /**
     * Posts the province to the fuel-price endpoint and copies four prices from the first list
     * entry into tv0 to tv3. A failed request is only logged.
     */
    private void getData(String province){
        Map<String, String> map = new HashMap<>();
        map.put("prov",province);
        map.put("showapi_sign","YOUR_SHOWAPI_SIGN");
        map.put("showapi_appid","YOUR_SHOWAPI_APPID");
        OkHttpUtil.getInstance().postDataAsyn("https://route.showapi.com/138-46",map,new OkHttpUtil.CallBack() {
            @Override
            public void onSuccess(String response) {
                try{
                    OilPrice oilPrice = GsonUtils.getInstance().fromJson(response, OilPrice.class);
                    // Only the first entry is read. A null body or an empty list throws, the catch
                    // below handles it, and the old prices stay.
                    tv0.setText(oilPrice.getShowapi_res_body().getList().get(0).getP0());
                    tv1.setText(oilPrice.getShowapi_res_body().getList().get(0).getP92());
                    tv2.setText(oilPrice.getShowapi_res_body().getList().get(0).getP95());
                    tv3.setText(oilPrice.getShowapi_res_body().getList().get(0).getP98());
                }catch (Exception e){
                    e.printStackTrace();

                }



            }

            @Override
            public void onFailed(Exception e) {
                Log.i("TAG","onFailed: "+e.getMessage());
            }
        });
    }

    /**
     * Posts proId to the road-condition endpoint and replaces mList with the first results. A
     * failed request is ignored.
     */
    private void getConditionData(String proId){
        Map<String, String> map = new HashMap<>();
        map.put("showapi_sign","YOUR_SHOWAPI_SIGN");
        map.put("proId",proId);
        map.put("showapi_appid","YOUR_SHOWAPI_APPID");
        OkHttpUtil.getInstance().postDataAsyn("https://route.showapi.com/1638-2",map,new OkHttpUtil.CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.i("","onSuccess: "+response);
                // A bad answer is caught and leaves the old rows.
                try{
                    Condition condition = GsonUtils.getInstance().fromJson(response, Condition.class);
                    // For example, 5 results give subList(0, 2) and 1 result gives subList(0, 1).
                    // A null result list throws and is caught.
                    List<Condition.ShowapiResBodyBean.ResultBean> result = condition.getShowapi_res_body().getResult();
                    mAdapter.clear();
                    // Shows at most the first two results.
                    mAdapter.appendToList(result.subList(0,Math.min(2, result.size())));
                }catch (Exception e){
                    e.printStackTrace();
                }



            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    private void initView() {
        // Three columns, so the three menu entries fill one row.
        rvWork.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<MenuModel> list = new ArrayList<>();
        list.add(new MenuModel("道路救援", 1, R.mipmap.icon_dljy));
        list.add(new MenuModel("专线运输", 2, R.mipmap.icon_luxian));
        list.add(new MenuModel("物流快递", 4, R.mipmap.icon_trade));
        MenuRecyclerAdapter adapter = new MenuRecyclerAdapter(getContext(), R.layout.item_work_type, list);
        rvWork.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRcvItemClickListener<MenuModel>() {
            @Override
            public void onItemClick(View v, MenuModel m, int position) {
                // The switch uses the row position, not the MenuModel number (1, 2 or 4).
                switch (position){
                    case 0:
                        IntentCenter.startActivityByPath(getContext(), "rescue");
                        break;
                    case 1:
                        IntentCenter.startActivityByPath(getContext(), "/route/list");

                        break;
                    case 2:
                        IntentCenter.startActivityByPath(getContext(), "/query");

                        break;
                    case 3:
                        IntentCenter.startActivityByPath(getContext(), "/query1");
                        break;
                }

            }
        });
        rv1.setLayoutManager(new LinearLayoutManager(getContext()));
        rv2.setLayoutManager(new LinearLayoutManager(getContext()));

        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Advances page only after a full batch of 3 and while page is below 3.
                    if (currentSize == pageSize && page < 3){
                        page++;
                    }
                }
            }
        });

        // Both adapters must exist before the request callbacks fire, which is why initView runs
        // first in onViewCreated.
        mAdapter = new ConditionRecyclerAdapter(getContext(), R.layout.item_condition, mList);
        rv1.setAdapter(mAdapter);
        mPolicyNewsAdapter = new PolicyNewsAdapter(getContext(), R.layout.item_policy_news, mPolicyNews);
        rv2.setAdapter(mPolicyNewsAdapter);
        mPolicyNewsAdapter.setOnItemClickListener(new OnRcvItemClickListener<PolicyNews>() {
            @Override
            public void onItemClick(View v, PolicyNews m, int position) {

                Bundle bundle = new Bundle();
                // The news item is passed whole as a Parcelable under the key "data".
                bundle.putParcelable(
                        "data",
                        m
                );
                IntentCenter.startActivityByPath(getContext(),
                        "/policy/detail", bundle);
            }
        });

    }


    @OnClick(R.id.tv_more1)
    public void more1() {
        IntentCenter.startActivityByPath(getContext(), "/condition");
    }

    @OnClick(R.id.tv_more2)
    public void more2() {
        IntentCenter.startActivityByPath(getContext(), "policy/list");
    }

    /**
     * Two fixed slides. A click on position 0 opens the first article and any other position opens
     * the second. The lifecycle observer ties the banner to this fragment.
     */
    public void useBanner() {
        List<BannerModel> list = new ArrayList<>();
        list.add(new BannerModel("物流人必看：货物运输事项", R.mipmap.img_home_banner1));
        list.add(new BannerModel("各种物品运输要点，司机看了不吃亏", R.mipmap.img_home_banner2));
        MyBannerAdapter adapter = new MyBannerAdapter(getContext(), list, R.layout.item_banner);
        banner.setAdapter(adapter);
        banner.addBannerLifecycleObserver(this);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isShowToolbar", false);
                if (position == 0) {
                    bundle.putString("url", "https://www.sohu.com/a/386318029_120643639");

                } else {
                    bundle.putString("url", "http://www.360che.com/news/190506/110476.html");
                }
                IntentCenter.startActivityByPath(getContext(),
                        "/base/web", bundle);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Autoplay runs only between onStart and onStop, so it pauses while the fragment is not
        // visible.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    //百度定位
    private void initLocation() {
        //实例化定位服务，LocationClient类必须在主线程中声明
        mLocationClient = new LocationClient(getContext());
        //注册定位监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());
        // Address info is turned on below because the listener reads the province from the result.
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(1000 * 60);
        //可选，设置是否使用gps
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(false);
        //可选，设置是否在stop的时候杀死定位进程
        option.setIgnoreKillProcess(false);
        //可选，设置是否收集Crash信息
        option.SetIgnoreCacheException(false);
        //可选，设置WiFi缓存的有效期
        option.setWifiCacheTimeOut(5*60*1000);
        //可选，设置是否需要过滤GPS仿真结果
        option.setEnableSimulateGps(false);
        //可选，设置是否需要地址信息
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        mLocationClient.setLocOption(option);

        //开始定位
        mLocationClient.start();
        // Asks for an immediate fix instead of waiting for the one-minute interval.
        mLocationClient.requestLocation();
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Strips the 省 and 市 suffixes, so "广东省" becomes "广东" and "北京市" becomes "北京", the same
            // short form as the fallback used in onViewCreated.
            String location = bdLocation.getProvince().replace("省","").replace("市","");
            Log.i("TAG", "onReceiveLocation: "+location);
            MyApplication.cCity = location;
            MyApplication.lCity = location;
            // Stops after the first fix, so the two shared province fields are written once per
            // location run.
            mLocationClient.stop();
            tvCity.setText(location);
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_home;
    }
}
