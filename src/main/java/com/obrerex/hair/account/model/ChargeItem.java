package com.obrerex.hair.account.model;

/**
 * 充值套餐: gold coins, bonus text, display price, price amount and the server goods id.
 */
public class ChargeItem {

    private String coin;//金币数
    private String give;//赠送说明
    private String money;//显示价格, 如 "￥6.00"
    private float price;//价格
    private String goodId;//商品id

    public ChargeItem(String coin, String give, String money, float price, String goodId) {
        this.coin = coin;
        this.give = give;
        this.money = money;
        this.price = price;
        this.goodId = goodId;
    }

    public String getCoin() {
        return coin;
    }

    public String getGive() {
        return give;
    }

    public String getMoney() {
        return money;
    }

    public String getGoodId() {
        return goodId;
    }
}
