package com.mitaro.crysdoor.bean;

/**
 * 问题的热门回答
 *
 */
public class AnswerBean {
}
