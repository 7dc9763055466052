package com.bravario.myapplication.bean;

/**
 * Reply of api/community/deleteBlog and api/community/blogComment: code and msg only.
 */
public class Aletr_deleteBlog_Resp extends Forget_Resp {
}
