// Stand-in for AgentWebX5 (com.just.agentwebX5.ILoader): loads a page into the agent's web view.
package com.just.agentwebX5;

public interface ILoader {
    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
}
