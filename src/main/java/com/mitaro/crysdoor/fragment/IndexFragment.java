/*
 * Builds a home screen that fetches two data sets over HTTP and wires them into three lists and a
 * row of category buttons. onCreateView inflates and sizes the layout, then onActivityCreated
 * starts both requests and attaches click handlers. The video response fills the grid, and the
 * category response fills listMianItemsEntities, which initScroll turns into one radio button and
 * label per category. The selected category's getDate() list is kept in dateList, which both the
 * sub list's adapter and its click handler read, so positions in that list line up with the rows
 * shown. Taps on either list open VideoPlayActivity with the chosen item serialized as extras.
 */
package com.mitaro.crysdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.mitaro.crysdoor.R;
import com.mitaro.crysdoor.activity.MainActivity;
import com.mitaro.crysdoor.activity.VideoPlayActivity;
import com.mitaro.crysdoor.adapter.IndexAdapter;
import com.mitaro.crysdoor.adapter.IndexSeniorAdapter;
import com.mitaro.crysdoor.adapter.IndexSubAdapter;
import com.mitaro.crysdoor.bean.CompayPostVideoBean;
import com.mitaro.crysdoor.bean.DateEntity;
import com.mitaro.crysdoor.bean.MianItemsEntity;
import com.mitaro.crysdoor.util.CommonUtil;
import com.mitaro.crysdoor.util.HttpUtil;
import com.mitaro.crysdoor.util.ScreenUtils;
import com.mitaro.crysdoor.view.HorizontialListView;
import com.mitaro.crysdoor.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class IndexFragment extends BaseFragment {

    private MyGridView index_listview;
    private IndexAdapter indexAdapter;
    private IndexSubAdapter indexSubAdapter;
    private IndexSeniorAdapter indexSeniorAdapter;
    private MainActivity mainActivity;
    private ImageView index_title_bar_left_menu;
    private ImageView index_title_bar_right_chat;
    private List<CompayPostVideoBean> compaypostvideolist;
    private HorizontialListView subListView;
    private HorizontialListView hListViewUp;
    /**
     * Starts empty and is replaced by the parsed category list when the second request succeeds.
     */
    private List<MianItemsEntity> listMianItemsEntities = new ArrayList<>();
    /**
     * Always holds the date list of the currently selected category, so the sub list's rows and
     * goToActionVideoActivity(position) index into the same list.
     */
    private List<DateEntity> dateList = new ArrayList<DateEntity>();
    /**
     * Holds one selection flag per entry of listMianItemsEntities, by index, and is shared with
     * IndexSeniorAdapter to mark the selected item.
     */
    List<Boolean> listBoolean = new ArrayList<Boolean>();
    private RadioGroup radioGroup;
    private RelativeLayout relativeLayout;
    private LinearLayout linearLayout;
    /**
     * imageIds and strs are parallel: entry i gives the drawable and the label for the button
     * built for category i.
     */
    private int[] imageIds = new int[]{R.drawable.selector_radiobutton_1, R.drawable.selector_radiobutton_2, R.drawable.selector_radiobutton_3, R.drawable.selector_radiobutton_4,
            R.drawable.selector_radiobutton_5, R.drawable.selector_radiobutton_6, R.drawable.selector_radiobutton_7, R.drawable.selector_radiobutton_8};
    private String[] strs = new String[]{"游戏", "服务", "教育", "医疗", "金融", "电子商务", "影视", "企业服务"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newindex, container, false);
        initView(view);
        return view;
    }

    /**
     * 初始化视图
     */
    private void initView(View view) {
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);

        // Gives the banner a 16:9 box at full screen width; the integer division truncates first,
        // so a 1080 px width gives 1080 / 16 = 67, times 9 = 603 px tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenWidth(getActivity()) / 16 * 9);
        relativeLayout.setLayoutParams(layoutParams);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        index_title_bar_left_menu = (ImageView) view.findViewById(R.id.index_title_bar_left_menu);
        index_title_bar_right_chat = (ImageView) view.findViewById(R.id.index_title_bar_right_chat);
        index_listview = (MyGridView) view.findViewById(R.id.index_listview);
        index_listview.setFocusable(false);
        hListViewUp = (HorizontialListView) view.findViewById(R.id.h_listview_up);
        subListView = (HorizontialListView) view.findViewById(R.id.h_listview);
        subListView.setFocusable(false);
        hListViewUp.setFocusable(false);

    }


    /**
     * Runs after onCreateView, so initData and initEvent can rely on the views found in initView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initEvent();
    }


    /**
     * Runs once the category list has arrived; it builds the buttons, then sets index 0 as the
     * only true flag to match the button checked in addRadioButton.
     */
    private void initScroll() {
        /*   添加RadioButton  */
        addRadioButton();
        /*   初始化选中状态，首项选中  */
        for (int i = 0; i < listMianItemsEntities.size(); i++) {
            if (i == 0) {
                // Flags are appended, never cleared, so each call adds another
                // listMianItemsEntities.size() entries.
                listBoolean.add(true);
            } else {
                listBoolean.add(false);
            }
        }
        showHlistViewUp();
        // Shows the sub list for the current dateList, which the response handler has already set
        // to the first category's dates.
        showHlistView();
    }


    /**
     * 显示顶部横向列表，点击切换选中项及其数据
     */
    private void showHlistViewUp() {
        // Clicking here writes the flags so that only the clicked position is true, and
        // notifyDataSetChanged redraws them; then the sub list is rebuilt for that category.
        indexSeniorAdapter = new IndexSeniorAdapter(getActivity(), listMianItemsEntities, listBoolean);
        hListViewUp.setAdapter(indexSeniorAdapter);
        hListViewUp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < listMianItemsEntities.size(); i++) {
                    if (i == position) {
                        listBoolean.set(i, true);
                    } else {
                        listBoolean.set(i, false);
                    }
                }
                indexSeniorAdapter.notifyDataSetChanged();
                // The sub list's adapter and its click handler both read dateList, so it must be
                // swapped before showHlistView builds the new adapter.
                dateList = listMianItemsEntities.get(position).getDate();
                showHlistView();

            }
        });
    }

    private void addRadioButton() {
        // Sizes are given in dp and scaled by density; at density 3.0, 60 dp gives 180 px per
        // button and label.
        float point = getResources().getDisplayMetrics().density;
        /*   动态添加单选按钮  */
        for (int i = 0; i < listMianItemsEntities.size(); i++) {
            RadioButton rb = (RadioButton) View.inflate(getActivity(), R.layout.rb, null);
            TextView tv = (TextView) View.inflate(getActivity(), R.layout.text, null);
            RadioGroup.LayoutParams param_rb = new RadioGroup.LayoutParams((int) (60 * point), (int) (60 * point));
            rb.setBackgroundResource(imageIds[i]);
            // The button id is set to its index, which lets onCheckedChanged use checkedId
            // directly as an index into listMianItemsEntities.
            rb.setId(i);
            if (i == 0) {
                rb.setChecked(true);
            } else {
                rb.setChecked(false);
            }
            // Each button and its label get the same 10 dp left margin and width, so the labels
            // line up under their buttons.
            param_rb.setMargins(ScreenUtils.Dp2Px(getActivity(), 10), 0, 0, 0);
            radioGroup.addView(rb, param_rb);
            LinearLayout.LayoutParams param_tv = new LinearLayout.LayoutParams((int) (60 * point), (int) (60 * point));
            param_tv.setMargins(ScreenUtils.Dp2Px(getActivity(), 10), 0, 0, 0);
            tv.setId(i);
            tv.setText(strs[i]);
            linearLayout.addView(tv, param_tv);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the index given by rb.setId(i), so this picks the matching
                // category's dates.
                dateList = listMianItemsEntities.get(checkedId).getDate();
                showHlistView();
            }
        });
    }

    /**
     * 显示每个按钮下相应的数据
     */
    private void showHlistView() {
        // Builds a new adapter on every category change instead of updating the old one, so the
        // list always shows the current dateList.
        indexSubAdapter = new IndexSubAdapter(getActivity(), dateList);
        subListView.setAdapter(indexSubAdapter);
        subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goToActionVideoActivity(position);
            }
        });
    }

    /**
     * 请求视频列表和分类数据
     */
    private void initData() {
        // Requests the first page of ten videos; the grid gets its adapter only when the
        // response's status flag is true.
        HttpUtil.get("http://203.0.113.10/CrysDoor/CompayPostVideoController/Index?page=1&size=10", new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (!isAdded()) {
                    return;
                }
                try {
                    // On a false status, the server's errormsg is shown as a long toast and the
                    // grid is left as it was.
                    if (response.getBoolean("status")) {
                        compaypostvideolist = JSON.parseArray(response.getString("result"), CompayPostVideoBean.class);
                        indexAdapter = new IndexAdapter(getActivity(), compaypostvideolist);
                        index_listview.setAdapter(indexAdapter);
                    } else {
                        CommonUtil.ToastLong(getActivity(), response.getString("errormsg"));
                    }
                } catch (Exception e) {
                    // Any parse failure is only printed, so the grid keeps no adapter and shows
                    // nothing.
                    e.printStackTrace();
                }
            }

        });

        HttpUtil.get("http://203.0.113.10/CrysDoor/action/entrepreneurship/one.json", new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (!isAdded()) {
                    return;
                }
                try {
                    Log.v("index_response", response.toString());
                    // The list is assigned before the logging below; if it is empty, get(0) throws
                    // and the catch absorbs it with the assignment kept.
                    listMianItemsEntities = JSON.parseArray(response.getString("mianItems"), MianItemsEntity.class);
                    Log.v("index_tag", listMianItemsEntities.get(0).getImage());
                    Log.v("index_tag", listMianItemsEntities.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Preselects the first category's dates; with an empty list, dateList keeps its
                // old value and initScroll builds no buttons.
                if (listMianItemsEntities != null && listMianItemsEntities.size() > 0) {
                    dateList = listMianItemsEntities.get(0).getDate();
                }
                initScroll();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    private void goToVideoActivity(int position) {
        // position indexes the grid adapter's own list, and the video and post objects are sent as
        // JSON strings that the receiving activity must parse.
        startActivity(new Intent(getActivity(), VideoPlayActivity.class).putExtra("Isrecruit", indexAdapter.getList().get(position).getIsrecruit()).putExtra("video", JSON.toJSONString(indexAdapter.getList().get(position).getVideo())).putExtra("compay", indexAdapter.getList().get(position).getCpvid()).putExtra("post", JSON.toJSONString(indexAdapter.getList().get(position).getPost())));
    }

    private void goToActionVideoActivity(int position) {
        // Unlike goToVideoActivity, this sends the DateEntity's id under the Isrecruit key and a
        // fixed 1 as compay.
        startActivity(new Intent(getActivity(), VideoPlayActivity.class).putExtra("Isrecruit", dateList.get(position).getId()).putExtra("video", JSON.toJSONString(dateList.get(position).getVideo())).putExtra("compay", 1).putExtra("post", JSON.toJSONString(dateList.get(position).getPost())));
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        index_listview.setFocusable(false);
        // The listener is set before the video request returns, but taps can only reach
        // goToVideoActivity once the adapter has rows.
        index_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goToVideoActivity(position);

            }
        });
        index_title_bar_left_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast works only when this fragment is hosted by MainActivity, whose
                // mSlidingMenu then opens the side menu.
                mainActivity = (MainActivity) getActivity();
                mainActivity.mSlidingMenu.showMenu();
            }
        });
        index_title_bar_right_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
