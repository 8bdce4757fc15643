package service;

import relationapi.RelationApiService;

/**
 * The API client that app.chat.api.ChatServiceFactory builds for the API route (IOC singleton
 * -312968496). Its one reader, app.relation.alias.RelationAliasModifyUtil, reads that id as
 * relationapi.RelationApiService and calls setAlias on it.
 */
public interface ApiService extends RelationApiService {
}
