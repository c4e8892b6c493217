package com.obrerex.hair.account.event;

//充值事件
public class YChargeEvent {
}
