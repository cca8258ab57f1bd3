/*
 * Wraps java.util.Base64, using the basic encoder for output and the MIME decoder for input.
 */
package com.example.rockbolt.utils;

/**
 * Base64 编解码（标准字母表，带 = 填充，不换行），用于上传报文和下载的规范、设备数据
 */
public class Base64 {

    public String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    // 忽略报文中夹带的换行
    public byte[] decode(String str) {
        return java.util.Base64.getMimeDecoder().decode(str);
    }
}
