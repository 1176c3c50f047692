package com.garretro.base.utils

import java.util.regex.Pattern

/**
 * 正则常用工具
 */
object RegexUtils {
    // 用户名正则，字母开头，6到18位（字母，数字，下划线）
    val REGEX_USERNAME = "^[a-zA-Z]\\w{5,17}\$"

    // 密码正则，最少6位，最多16位，只由数字和大小写字母组成
    val REGEX_PASSWORD = "^[a-zA-Z0-9]{6,16}$"

    // 手机号正则
    val REGEX_MOBILE = "(\\(\\d{3,4}\\)|\\d{3,4}-|\\s)?\\d{7,14}"

    // 邮箱正则
    val REGEX_EMAIL = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}\$"

    // 汉字正则
    val REGEX_CHINESE = "^[\u4e00-\u9fa5]{0,}\$"

    // 身份证正则
    val REGEX_ID_CARD = "(^\\d{18}\$)|(^\\d{15}\$)"

    // IP地址正则
    val REGEX_IP_ADDR = "(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)"

    /**
     * 校验用户名
     *
     * @param username
     * @return 校验通过返回true，否则返回false
     */
    fun isUsername(username: String): Boolean {
        // Pattern.matches needs the whole string to match: a letter, then 5 to 17 letters, digits
        // or underscores.
        return Pattern.matches(REGEX_USERNAME, username)
    }

    /**
     * 校验密码
     *
     * @param password
     * @return 校验通过返回true，否则返回false
     */
    fun isPassword(password: String): Boolean {
        return Pattern.matches(REGEX_PASSWORD, password)
    }

    /**
     * 校验手机号
     *
     * @param mobile
     * @return 校验通过返回true，否则返回false
     */
    fun isMobile(mobile: String): Boolean {
        // An optional "(0755)", "0755-" or single whitespace prefix, then 7 to 14 digits, e.g.
        // "021-1234567".
        return Pattern.matches(REGEX_MOBILE, mobile)
    }

    /**
     * 检验手机号（11位手机号）
     */
    fun isMobileNumber(data: String): Boolean {
        // Exactly 11 ASCII digits; the leading digits are not checked.
        return data.matches("^[0-9]{11}$".toRegex())
    }

    /**
     * 校验邮箱
     *
     * @param email
     * @return 校验通过返回true，否则返回false
     */
    fun isEmail(email: String): Boolean {
        return Pattern.matches(REGEX_EMAIL, email)
    }

    /**
     * 校验汉字
     *
     * @param chinese
     * @return 校验通过返回true，否则返回false
     */
    fun isChinese(chinese: String): Boolean {
        // The pattern allows zero characters, so an empty string returns true.
        return Pattern.matches(REGEX_CHINESE, chinese)
    }

    /**
     * 校验身份证
     *
     * @param idCard
     * @return 校验通过返回true，否则返回false
     */
    fun isIDCard(idCard: String): Boolean {
        // Only all-digit strings of 15 or 18 characters pass; no checksum is computed.
        return Pattern.matches(REGEX_ID_CARD, idCard)
    }


    /**
     * 校验IP地址
     *
     * @param ipAddr
     * @return
     */
    fun isIPAddr(ipAddr: String): Boolean {
        return Pattern.matches("$REGEX_IP_ADDR(\\.$REGEX_IP_ADDR){3}", ipAddr)
    }

    /**
     * 判断该字符串中是否匹配这个表达式，如果存在则返回该正则表达式第一次出现的字符串
     *
     * @param str   需要验证的String
     * @param regex 正则表达式
     * @return 如果满足正则则返回第一次遇上的，否则返回空字符串
     */
    fun getString(str: String, regex: String): String {
        val pattern = Pattern.compile(regex)    // 编译正则
        val matcher = pattern.matcher(str)      // 获取 matcher 对象

        if (matcher.find()) {
            return matcher.group()
        }

        return ""
    }

    /**
     * 判断数据是否是指定的格式。
     *
     * @param str   需要验证的String
     * @param regex 正则表达式
     * @return true:是合格格式的。false:不是合格格式
     */
    fun isMatch(str: String, regex: String): Boolean {
        // The whole string must match, unlike getString, which accepts a match anywhere. The regex
        // is compiled on every call.
        return Regex(regex).matches(str)
    }
}
