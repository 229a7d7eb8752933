package com.mitaro.crysdoor.bean;

/**
 * 行业
 *
 */
public class IndustryBean {
}
