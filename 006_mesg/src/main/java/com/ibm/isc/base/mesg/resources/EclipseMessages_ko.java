package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * For Korea, getBundle tries EclipseMessages_ko_KR first and falls back to this class, so a more
 * specific country bundle would shadow these messages.
 */
public class EclipseMessages_ko extends ListResourceBundle {
	/**
	 *  Returns the contents of this ResourceBundle
	 *
	 *@return    Object[][]
	 */

	public Object[][] getContents() {
		// ListResourceBundle casts the first element of each row to String and takes the second as
		// the value, so a row with fewer than two elements throws ArrayIndexOutOfBoundsException
		// and a non-String key throws ClassCastException when the bundle first loads.
		return resources;
	}

	/**
	 *  The contents of this ResourceBundle in Korean.
	 */
	private final static Object[][] resources = {
			{ "ECLIPSE_HOME",
					"CWLAA3002E: wps.properties \ud30c\uc77c\ub85c\ubd80\ud130 Eclipse \ud648 \ub514\ub809\ud1a0\ub9ac\ub97c \uc77d\ub358 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. Integrated Solutions Console\uc5d0 \ub300\ud55c \ub3c4\uc6c0\ub9d0\uc744 \uc2dc\uc791\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
			{ "WPS_PRPERTIES_FILE",
					"CWLAA3001E: wps.properties \ud30c\uc77c\uc744 \ucc3e\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. Integrated Solutions Console\uc5d0 \ub300\ud55c \ub3c4\uc6c0\ub9d0\uc744 \uc2dc\uc791\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
			{ "ECLIPSE_PORT",
					"CWLAA3004E: Eclipse\uc6a9 \ud3ec\ud2b8\ub97c \uc77d\ub358 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. Integrated Solutions Console\uc5d0 \ub300\ud55c \ub3c4\uc6c0\ub9d0\uc744 \uc2dc\uc791\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
			{ "ECLIPSE_CONNECTION_FILE",
					"CWLAA3003E: .connection \ud30c\uc77c\uc744 \ucc3e\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. Integrated Solutions Console\uc5d0 \ub300\ud55c \ub3c4\uc6c0\ub9d0\uc744 \uc2dc\uc791\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
			{ "CONSOLE_PORTLET_HELP",
					"CWLAA3005E: Integrated Solutions Console\uc5d0 \ub300\ud55c \ub3c4\uc6c0\ub9d0 URL\uc744 \uc791\uc131\ud558\ub358 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \ud3ec\ud2c0\ub81b \ub3c4\uc6c0\ub9d0\uc744 \ud45c\uc2dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
			{ "ADMIN_PORTLET_HELP",
					"CWLAA3006E: Integrated Solutions Console\uc5d0\uc11c \uad00\ub9ac \ud3ec\ud2c0\ub81b\uc5d0 \ub300\ud55c \ub3c4\uc6c0\ub9d0 URL\uc744 \uc791\uc131\ud558\ub358 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \ud3ec\ud2c0\ub81b \ub3c4\uc6c0\ub9d0\uc744 \ud45c\uc2dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
			{ "PAGE_HELP",
					"CWLAA3007E: Integrated Solutions Console \ud398\uc774\uc9c0\uc5d0 \ub300\ud55c \ub3c4\uc6c0\ub9d0 URL\uc744 \uc791\uc131\ud558\ub358 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \ub3c4\uc6c0\ub9d0 \ud398\uc774\uc9c0\ub97c \ud45c\uc2dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
			{ "CURRENT_PAGE",
					"CWLAA3008E: \ud604\uc7ac \ud398\uc774\uc9c0\ub97c \uac80\uc0c9\ud558\ub358 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \ub3c4\uc6c0\ub9d0 \ud398\uc774\uc9c0\ub97c \ud45c\uc2dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
			{ "ERROR_PAGE_HELP_TAG",
					"CWLAA3009E: Integrated Solutions Console\uc5d0 \ub300\ud55c \ub3c4\uc6c0\ub9d0 URL\uc744 \uac80\uc0c9 \ubc0f \uc791\uc131\ud558\ub358 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \ub3c4\uc6c0\ub9d0 \ud398\uc774\uc9c0\ub97c \ud45c\uc2dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
			{ "ERROR_PAGE_HELP",
					"CWLAA3010E: pageHelp \ud0dc\uadf8\uc5d0\uc11c \uc608\uae30\uce58 \uc54a\uc740 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \ub3c4\uc6c0\ub9d0 \ud398\uc774\uc9c0\ub97c \ud45c\uc2dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." } };

}
