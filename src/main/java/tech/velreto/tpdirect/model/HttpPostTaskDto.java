/*
 * Holds the fixed settings of one HttpPostTask, taken from a Builder whose public fields are set
 * one by one and then passed to the constructor. The constructor copies references only, so the
 * list, map and JSON object stay shared with the builder.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

/**
 * <h1> HTTP Post Task settings. </h1>
 *
 */
public class HttpPostTaskDto {
    public final String logTag;

    /**
     * A weak reference lets the context be collected while the request runs; HttpPostTask then
     * returns null.
     */
    public final WeakReference<Context> contextRef;

    public final TPDAPIHelper.TPDAPI api;

    public final String url;

    public final JSONObject body;

    public final List<Integer> successCodes;

    public final Map<String, String> headers;

    public final Integer connectTimeout;

    public final Integer readTimeout;

    public final TPDTaskListener listener;

    public final Boolean showRequest;

    public HttpPostTaskDto(HttpPostTaskDto.Builder builder) {
        this.logTag = builder.logTag;
        this.contextRef = builder.contextRef;
        this.api = builder.api;
        this.url = builder.url;
        this.body = builder.body;
        this.successCodes = builder.successCodes;
        this.headers = builder.headers;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.listener = builder.listener;
        this.showRequest = builder.showRequest;
    }

    public static class Builder {
        public String logTag;
        public WeakReference<Context> contextRef;
        public TPDAPIHelper.TPDAPI api;
        public String url;
        public JSONObject body;
        public List<Integer> successCodes;
        public Map<String, String> headers;
        public Integer connectTimeout;
        public Integer readTimeout;
        public TPDTaskListener listener;
        /**
         * Defaults to true, so a builder that never sets it still logs the request body; every
         * other field starts null.
         */
        public Boolean showRequest = true;
    }
}
