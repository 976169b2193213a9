package tech.velreto.tpdirect.model;

import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAPIHelper;

/**
 * Receives the outcome of an SDK request: the response content on success, or the status code and
 * message on failure. The TPDAPI argument says which call finished.
 */
public interface TPDTaskListener {
    void onTaskSuccess(JSONObject response, TPDAPIHelper.TPDAPI tpdApi);

    void onTaskFailure(int status, String message, TPDAPIHelper.TPDAPI tpdApi);
}
