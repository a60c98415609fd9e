// Stand-in for the Douyin open-platform SDK (authorization through the Douyin app), which is not served here.
// A request the Douyin app sends back to the caller.
package apimodel;

public class ApiRequest {
}
