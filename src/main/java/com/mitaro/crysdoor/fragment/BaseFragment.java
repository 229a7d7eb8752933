package com.mitaro.crysdoor.fragment;

import android.app.Fragment;

/**
 * 首页各标签页与侧滑菜单的基类
 */
public class BaseFragment extends Fragment {
}
