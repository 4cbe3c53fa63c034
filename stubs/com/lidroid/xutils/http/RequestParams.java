/*
 * Stand-in for xUtils 2's com.lidroid.xutils.http.RequestParams, which no registry here serves.
 * The app builds one and hands it on to NetUtil; it carries no parameters.
 */
package com.lidroid.xutils.http;

/**
 * xUtils's class holds query and body parameters.
 */
public class RequestParams {
}
