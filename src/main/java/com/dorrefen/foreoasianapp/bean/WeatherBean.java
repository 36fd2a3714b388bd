package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the HeWeather s6 "weather/now" call: the current weather of each requested location;
 * now.tmp is the temperature in degrees Celsius as text.
 */
public class WeatherBean {

    @SerializedName("HeWeather6")
    private List<HeWeather6Bean> HeWeather6;

    public List<HeWeather6Bean> getHeWeather6() {
        return HeWeather6;
    }

    public static class HeWeather6Bean {

        @SerializedName("now")
        private NowBean now;

        public NowBean getNow() {
            return now;
        }

        public static class NowBean {

            @SerializedName("tmp")
            private String tmp;

            public String getTmp() {
                return tmp;
            }
        }
    }
}
