/*
 * Fixed ApiException singletons for failures found on the device, each pairing a Chinese message
 * with its ApiException code.
 */
package com.fenvatro.wifi.app.response

object NoDataException : ApiException("没有数据", ApiException.NO_DATA)

object NotBuyPackageException : ApiException("尚未购买套餐", ApiException.NOT_BUY_PACKAGE)

object PackageOutDateException : ApiException("套餐已过期", ApiException.PACKAGE_OUT_DATE)

object UnknownException : ApiException("未知错误", ApiException.UNKNOWN)

object NetworkException : ApiException("网络请求失败", ApiException.NETWORK)
