package com.alrefen.weather.utils.ad;

/**
 * Description: 公共变量
 */

public class Constants {

    /**
     * 获取公网ip
     */
    public static final String requestIps[] = {
            "http://www.3322.org/dyndns/getip",
            "https://ifconfig.co/json",
            "http://ip.taobao.com/service/getIpInfo2.php?ip=myip"};


}
