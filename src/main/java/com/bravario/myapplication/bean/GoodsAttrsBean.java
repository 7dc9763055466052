package com.bravario.myapplication.bean;

/**
 * Type of the unused goods attribute field in the spec dialog; it carries no data.
 */
public class GoodsAttrsBean {
}
