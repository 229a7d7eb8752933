package com.mitaro.crysdoor.adapter;

/**
 * 侧滑菜单的活动列表适配器，菜单尚未使用
 */
public class ActionAdapter {
}
