package com.spreada.utils.chinese;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * Stand-in for com.spreada's ZHConverter, which no registry serves: hands the conversion on to
 * opencc4j. Mode 0 converts to traditional Chinese, 1 to simplified.
 */
public class ZHConverter {

	public static String convert(String text, int converterType) {
		return converterType == 0 ? ZhConverterUtil.toTraditional(text) : ZhConverterUtil.toSimple(text);
	}
}
