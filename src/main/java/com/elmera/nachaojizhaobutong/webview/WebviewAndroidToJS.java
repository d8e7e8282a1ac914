package com.elmera.nachaojizhaobutong.webview;

//android调用js, 页面暂未使用
public class WebviewAndroidToJS {
}
