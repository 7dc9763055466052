/*
 * Holds shared string keys for image-selection extras: how many images can be added, the current
 * position, the image list and the album name.
 */
package com.bravario.myapplication.utils;

/**
 * 意图常量
 */

public class IntentConstants {

    public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size"; //可以添加图片的数量

    public static final String EXTRA_CURRENT_IMG_POSITION = "current_img_position"; //当前图片位置

    public static final String EXTRA_IMAGE_LIST = "image_list"; //图片列表

    public static final String EXTRA_BUCKET_NAME = "buck_name"; //相册名称

}
