/*
 * Names the SharedPreferences file and the keys the app stores values under. Each constant's value
 * is the exact, case-sensitive key string, so changing a value leaves data saved under the old key
 * unread.
 */
package com.bravario.myapplication.utils;

/**
 * SP Key 值
 */
public interface SPConstant {
    /**
     * A file name, not a key: SPUtil opens this file, while OutoUpdate keeps its download id in a
     * separate file named "SP".
     */
    String SP_NAME = "config";
    String Token = "token";//令牌
    String Zone_Id = "ZoneId";//城市zoneId
    String Zone = "Zone";//城市zone编码


    String Country = "Country";//国家
    String City = "City";//城市

    String Country_Id = "CountryId";//国家id
    String Product_Id = "ProductId";//商品id
    String Address_Id = "AddressId";//地址id
    String Shipping_Courier_Id = "ShippingCourierId";//快递id
    String Shipping_Courier_Name = "ShippingCourierName";//快递公司名字
    String Logo = "Logo";//快递公司logo
    String WxBill_Id= "wxbill_id";
    String Aletr_Code = "code";
    String Aletr_Ability = "ability";
    String Aletr_Cost = "cost";
    String Aletr_Insurance_limit = "insurance_limit";
    String Icon = "Icon";//快递公司logo
    String Iso_code_2 = "iso_code_2";//国家编号
    String Description = "Description";//快递描述
    String Judge = "judge";//更改地址
    String Result_Code = "ResultCode";//返回结果
    //地址相关
    String First_Name = "FirstName";//名
    String Last_Name = "LastName";//姓
    String Nick_Name = "Nickname";//昵称
    String Phone = "Phone";//手机号码
    String Email = "Email";//邮箱
    String Scores = "scores";//积分

    String URL = "url";
    String Select_Index ="index";

    String Pay ="Pay";
    String SERVER = "SERVER";

    /**
     * SPUtil.getSource treats a stored "1" or "3" as true and anything else, including a missing
     * value, as false.
     */
    String Source ="Source";
    String Mail = "Mail";//用户登录的账号

    String Wishlist_Count = "WishlistCount";//收藏数量
    String Coupon_Count = "CouponCount";//优惠券数量
    String userAgent = "UserAgent";

    String Declare_Fee = "declare_fee";//快递费包含报关费

    String Declared_Money = "declared_money";//报关金额
    String Oauth_id = "Oauth_id";
    String Oauth_type = "Oauth_type";
    String Bill_Type = "bill_type";
    String Balance = "balance";//余额
    String Tax_Number = "tax_number";
    String Courier_Code= "courier_code";
    /**
     * The key string itself is "0"; it is not a flag value.
     */
    String Is_Alert = "0";
    String Min_Declare_Amount = "min"; //最小金额
    String Max_Declare_Amount = "max"; //最大金额
    String Address_1 = "Address_1";//第一地址
    String Token2 = "Token2";
    /**
     * MyApplication reads this key by the literal "Language" at startup to reapply the chosen
     * language.
     */
    String Language = "Language";//语言
    String Customer_Id = "customerid";
    String Money = "money";//金额
    String OdStatus = "odstatus";//订单状态
    String WayStatus = "waystatus";//运送状态
    String Wishlist = "wishlist";//收藏
}
