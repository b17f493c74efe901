package com.evnorix.guangshilian.eventbus;

/**
 * 刷新事件，integer 为事件码：1 登录状态变化，2 余额/通知，3 请求定位，4 定位成功，5 定位失败，7 简历，8 工作信息，
 * 9 请假，10 工作日志，11 求职信息，12 首页/通知刷新，13 收藏，14 地图城市，33 选择城市，34 搜索关键字，620/621 打卡定位
 */
public class InfoUpEvent<T extends Integer> {

    private T integer;

    public InfoUpEvent(T integer) {
        this.integer = integer;
    }

    public T getInteger() {
        return integer;
    }
}
