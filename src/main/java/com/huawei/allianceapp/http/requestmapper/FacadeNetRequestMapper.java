/*
 * Describes five POST requests for the HMS network REST client, which builds the calls from these
 * annotations. Each sends a caller-built RequestBody to a path under /partnerfacadeservice with
 * JSON Accept and Content-Type headers, passes baseUrlName as the BASE-URL header, and returns a
 * Submit typed by the response class the answer is read into. The three portal calls share the
 * portal/v1 prefix, while the course and information calls each have their own prefix.
 */
package com.huawei.allianceapp.http.requestmapper;

import com.huawei.allianceapp.beans.http.GetContentRsp;
import com.huawei.allianceapp.beans.http.GetPageRsp;
import com.huawei.allianceapp.beans.http.GetTemplateRsp;
import com.huawei.allianceapp.beans.http.InformationRsp;
import com.huawei.allianceapp.course.beans.CourseInformationRsp;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.Header;
import com.huawei.hms.network.restclient.anno.Headers;
import com.huawei.hms.network.restclient.anno.POST;

/**
 * Requests of the home page, template, course and information content of the partner facade
 * service (FacadeNetHandler). Like the portal channel list, they carry only a JSON body and the
 * BASE-URL header, and return typed responses.
 */
public interface FacadeNetRequestMapper {
    /**
     * The body parameter is already a RequestBody, so nothing here serializes an object; callers
     * encode the JSON themselves.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    @POST("/partnerfacadeservice/portal/v1/getmainpages")
    Submit<GetPageRsp> getMainPages(@Body RequestBody body, @Header("BASE-URL") String baseUrlName);

    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    @POST("/partnerfacadeservice/portal/v1/getcontent")
    Submit<GetContentRsp> getContent(@Body RequestBody body, @Header("BASE-URL") String baseUrlName);

    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    @POST("/partnerfacadeservice/portal/v1/gettemplate")
    Submit<GetTemplateRsp> getTemplate(@Body RequestBody body, @Header("BASE-URL") String baseUrlName);

    /**
     * Same header pair and BASE-URL parameter as the portal calls; only the path and response type
     * differ.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    @POST("/partnerfacadeservice/course/v1/getcourseinformation")
    Submit<CourseInformationRsp> getCourseInformation(@Body RequestBody body,
                                                      @Header("BASE-URL") String baseUrlName);

    @Headers({"Accept: application/json", "Content-Type: application/json;charset=UTF-8"})
    @POST("/partnerfacadeservice/information/v1/getinformation")
    Submit<InformationRsp> getInformation(@Body RequestBody body, @Header("BASE-URL") String baseUrlName);
}
