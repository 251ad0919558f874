/*
 * Gson model of the whole ads reply: a status, a message and an update key, plus the AdConfig list
 * and the game, campaign and feature sections.
 */
package app.adconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdsResponse {
    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("update_key")
    public String updateKey;

    /**
     * Gson runs the implicit no-arg constructor, so these empty defaults remain when a key is
     * absent; an explicit JSON null still replaces them.
     */
    @Expose
    @SerializedName("adsresponse")
    public List<AdConfig> ads = new ArrayList<>();

    @Expose
    @SerializedName("game_providers")
    public List<Object> gameProviders = new ArrayList<>();

    @Expose
    @SerializedName("gameservice")
    public GameService gameService = new GameService();

    @Expose
    @SerializedName("cp")
    public CampaignInfo cp = new CampaignInfo();

    @Expose
    @SerializedName("more_feature")
    public List<Object> moreFeature = new ArrayList<>();
}
